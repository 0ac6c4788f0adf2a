/*
 * Lets the user pick contacts from a list and hands the picked set back through EventBus.
 * startSelectContacts packs any preselected ids and two flags into the intent. onViewCreated
 * passes those ids to the view model and wires the adapter, so that checking or unchecking a row
 * adds or removes the id there. It then observes the view model's contact list, loading flag and
 * selected id set. Next either opens a save dialog or posts an event with the selected contacts
 * and closes the screen, while the toolbar SearchView forwards every query change to the view
 * model.
 */
package com.dp.contact_manager.ui.select_contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.SearchView

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivitySelectContactsBinding
import com.dp.contact_manager.ui.dialog_save.OnSaveListener
import com.dp.contact_manager.ui.dialog_save.SaveDialogFragment
import com.dp.contact_manager.ui.event.EventAddContactsToFavorite
import com.dp.contact_manager.ui.event.EventContactsSelected
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.hideKeyboard
import com.dp.contact_manager.util.showKeyboard
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.dp.contact_manager.util.applyFastScroll
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

@AndroidEntryPoint
class SelectContactActivity : Hilt_SelectContactActivity<ActivitySelectContactsBinding>(), OnSaveListener {

    companion object {

        const val KEY_SELECTED_CONTACTS = "key_selected_contacts"
        const val KEY_SHOW_SAVE_DIALOG = "key_show_save_dialog"
        const val KEY_ADD_TO_FAVORITE = "key_add_to_favorite"

        /**
         * The id list is only put in the intent when non-empty, and onViewCreated reads a missing
         * extra as an empty list, so both cases start with nothing preselected. Both flags are
         * always written, so the true defaults read in the Next handler only apply to intents
         * built some other way.
         */
        fun startSelectContacts(
            activity: Activity,
            contactIds: ArrayList<Int> = arrayListOf(),
            isShowSaveDialog: Boolean = false,
            isAddToFavorite: Boolean = false
        ) {
            val intent = Intent(activity, SelectContactActivity::class.java)
            if (contactIds.isNotEmpty()) {
                intent.putIntegerArrayListExtra(KEY_SELECTED_CONTACTS, contactIds)
            }
            intent.putExtra(KEY_SHOW_SAVE_DIALOG, isShowSaveDialog)
            intent.putExtra(KEY_ADD_TO_FAVORITE, isAddToFavorite)
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var selectContactAdapter: SelectContactAdapter

    private val viewModel: SelectContactViewModel by viewModels()

    override val getBindingInflater: (LayoutInflater) -> ActivitySelectContactsBinding
        get() = ActivitySelectContactsBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()

        viewModel.onCreated(
            intent.extras?.getIntegerArrayList(KEY_SELECTED_CONTACTS) ?: arrayListOf()
        )
        setUpView()
        observeLiveData()

        addBanner(binding.adContainer, adManager)
        adManager.loadInterstitialAd(this)
    }

    private fun setUpView() {
        binding.rvContacts.apply {
            layoutManager = LinearLayoutManager(this@SelectContactActivity)
            adapter = selectContactAdapter
            setHasFixedSize(true)
            // The fast-scroll label for a position is the first character of that row's display
            // name; an out-of-range position or a missing or empty name gives an empty label.
            applyFastScroll { selectContactAdapter.currentList.getOrNull(it)?.contact?.nameToDisplay?.firstOrNull()?.toString() ?: "" }
        }

        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            onBackPressed()
        }

        binding.btnNext.setOnClickListenerWithDoubleClickCheck {
            // The save-dialog flag takes precedence over the favorite flag: for example,
            // isShowSaveDialog false with isAddToFavorite true posts EventAddContactsToFavorite,
            // and both false posts EventContactsSelected.
            if (intent.getBooleanExtra(KEY_SHOW_SAVE_DIALOG, true)) {
                val dialog = SaveDialogFragment.newInstance()
                dialog.show(supportFragmentManager, "")
            } else {
                if (intent.getBooleanExtra(KEY_ADD_TO_FAVORITE, true)) {
                    EventBus.getDefault().post(EventAddContactsToFavorite(viewModel.getSelectedContacts()))
                } else {
                    EventBus.getDefault().post(EventContactsSelected(viewModel.getSelectedContacts()))
                }
                onBackPressed()
            }
        }

        // Keeps the view model's selected id set in step with the checked rows, which in turn
        // drives the count shown in the toolbar title.
        selectContactAdapter.onSelectedContactsChanged = { contact, isAdd ->
            if (isAdd) {
                viewModel.addSelectedId(contact.id)
            } else {
                viewModel.removeSelectedId(contact.id)
            }
        }
    }

    private fun observeLiveData() {
        viewModel.contactsLiveData.observe(this) {
            binding.progressBar.visibility = View.GONE
            // Section letters depend on the row above, so rows are rebound once the list is in.
            selectContactAdapter.submitList(it) { selectContactAdapter.notifyItemRangeChanged(0, selectContactAdapter.itemCount) }
        }

        viewModel.loadingLiveData.observe(this) {
            // A null loading value counts as not loading and hides the bar.
            binding.progressBar.isVisible = it == true
        }

        viewModel.selectedContactIds.observe(this) {
            // The title is just the number of selected ids; for example, three checked rows show
            // "3".
            supportActionBar?.title = it.size.toString()
        }
    }

    /**
     * Confirming the save dialog posts the same EventContactsSelected as Next does when neither
     * flag is set, then closes this screen.
     */
    override fun onPositiveClicked() {
        EventBus.getDefault().post(EventContactsSelected(viewModel.getSelectedContacts()))
        onBackPressed()
    }

    /**
     * Declining keeps this screen open with the selection unchanged.
     */
    override fun onNegativeClicked() {
        // Do nothing
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)

        val menuItem = menu.findItem(R.id.action_search)
        // When the action view is not a SearchView, setup stops here, so neither the query
        // listener nor the expand listener is installed.
        val searchView = menuItem.actionView as? SearchView ?: return
        searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                // Every change of text, including clearing it, reaches the view model; submitting
                // is consumed without further action.
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.onQueryChanged(newText)
                    return true
                }
            })
            queryHint = getString(R.string.search_hint)
            isIconifiedByDefault = false
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    searchView.showKeyboard()
                } else {
                    searchView.hideKeyboard()
                }
            }
        }

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Taking focus fires the focus listener above, which shows the keyboard.
                searchView.requestFocusFromTouch()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Setting an empty query with submit true also fires onQueryTextChange, so the
                // view model receives an empty query when search closes.
                searchView.setQuery("", true)
                return true
            }
        })
    }

    /**
     * Supplies the menu whose action_search item onCreateMenu looks up.
     */
    override val menuResourceId: Int get() {
        return R.menu.main_menu
    }

}
