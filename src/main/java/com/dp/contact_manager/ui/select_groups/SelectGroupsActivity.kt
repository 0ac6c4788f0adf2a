/*
 * Lets the user tick groups from the full group list and hands the ticked ones to any EventBus
 * subscriber before closing. The caller's ids, or after a rotation the ids saved in
 * onSaveInstanceState, mark groups as ticked once the view model's query posts the list and the
 * observer passes both to the adapter. The toolbar title shows the ticked count, set first from
 * those ids and then from the adapter's onNumberChanged callback.
 */
package com.dp.contact_manager.ui.select_groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dp.contact_manager.databinding.ActivitySelectContactsBinding
import com.dp.contact_manager.ui.event.EventGroupsSelected
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SelectGroupsActivity : Hilt_SelectGroupsActivity<ActivitySelectContactsBinding>() {
    companion object {
        const val KEY_SELECTED_GROUPS = "key_selected_groups"
        /**
         * The extra is added only for a non-empty list; otherwise onViewCreated falls back to an
         * empty list.
         */
        fun startSelectGroups(activity: Activity, groupsIds: ArrayList<Int> = arrayListOf()) {
            val intent = Intent(activity, SelectGroupsActivity::class.java).apply {
                if (groupsIds.isNotEmpty())
                    putIntegerArrayListExtra(KEY_SELECTED_GROUPS, groupsIds)
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    private val viewModel by viewModels<SelectGroupViewModel>()

    @Inject
    lateinit var selectGroupsAdapter: SelectGroupsAdapter

    @Inject
    lateinit var adManager: AdManager

    override val getBindingInflater: (LayoutInflater) -> ActivitySelectContactsBinding
        get() = ActivitySelectContactsBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()

        // Runs on every onViewCreated, so a rotation starts a fresh repository query.
        viewModel.onCreated()
        binding.rvContacts.adapter = selectGroupsAdapter
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.setHasFixedSize(true)

        binding.btnCancel.setOnClickListenerWithDoubleClickCheck {
            onBackPressed()
        }
        binding.btnNext.setOnClickListenerWithDoubleClickCheck {
            // The selection leaves by event rather than as an activity result, and is posted
            // before the screen closes.
            EventBus.getDefault().post(EventGroupsSelected(selectGroupsAdapter.getSelectedGroups()))
            onBackPressed()
        }
        // Replaces the initial count title whenever the adapter reports a new number.
        selectGroupsAdapter.onNumberChanged = {
            supportActionBar?.title = it.toString()
        }
        // Ids ticked before a rotation, else those passed in by the caller, or an empty list when
        // the extra was never added.
        val previousSelected = savedInstanceState?.getIntegerArrayList(KEY_SELECTED_GROUPS)
            ?: intent.extras?.getIntegerArrayList(KEY_SELECTED_GROUPS) ?: arrayListOf()
        // Shows the preselected count before the groups load; three ids passed in give a title of
        // 3.
        supportActionBar?.title = previousSelected.size.toString()
        // Hides the progress bar on each posted list and applies the preselected ids to it again.
        viewModel.groupsLiveData.observe(this) {
            binding.progressBar.visibility = View.GONE
            selectGroupsAdapter.updateList(it, previousSelected)
        }

        adManager.loadInterstitialAd(this)
        addBanner(binding.adContainer, adManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Until the groups are listed, the ids passed in still hold.
        if (selectGroupsAdapter.currentList.isNotEmpty()) outState.putIntegerArrayList(
            KEY_SELECTED_GROUPS, ArrayList(selectGroupsAdapter.getSelectedGroups().map { it.id.toInt() })
        )
    }
}
