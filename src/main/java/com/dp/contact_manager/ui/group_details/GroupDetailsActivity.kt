/*
 * Shows one contact group, identified by the id in the launch Intent, with its name, member count,
 * avatar, note and member list. onViewCreated sets up the views and LiveData observers first, then
 * validates the id and hands it to GroupDetailsViewModel, which fills groupLiveData and
 * contactsInGroupLiveData for the observers to render. Toolbar menu actions read those same
 * LiveData values to edit, delete, text or email the group. EventBus subscriptions ask the view
 * model to reload when a group or contact changes.
 */
package com.dp.contact_manager.ui.group_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivityGroupDetailsBinding
import com.dp.contact_manager.ui.confirm_dialog.ConfirmData
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.confirm_dialog.ConfirmType
import com.dp.contact_manager.ui.confirm_dialog.OnConfirmListener
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity
import com.dp.contact_manager.ui.event.EventContactUpdate
import com.dp.contact_manager.ui.event.GroupEvents
import com.dp.contact_manager.ui.new_group.GroupContactAdapter
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.sendSMSToContacts
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.dp.contact_manager.util.simple_manager.sendEmailToContacts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class GroupDetailsActivity : Hilt_GroupDetailsActivity<ActivityGroupDetailsBinding>(), OnConfirmListener {

    override val getBindingInflater: (LayoutInflater) -> ActivityGroupDetailsBinding
        get() = ActivityGroupDetailsBinding::inflate
    override val shouldRegisterEventBus: Boolean = true
    override val menuResourceId: Int
        get() = R.menu.group_details_menu

    @Inject
    lateinit var groupContactAdapter: GroupContactAdapter

    @Inject
    lateinit var sharedPreferences: MySharedPreferences

    @Inject
    lateinit var adManager: AdManager

    private val viewModel by viewModels<GroupDetailsViewModel>()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        setupViews()
        observeLiveData()

        // Missing extras give null, and a missing key gives the default -1, so either way the
        // screen closes before any load starts.
        val groupId = intent.extras?.getLong(KEY_ID, -1)
        if (groupId == -1L || groupId == null) {
            finish()
            return
        }
        viewModel.onCreated(groupId)

        // Reached only with a valid id, so a screen that finishes early never requests ads.
        adManager.showInterstitialIfNeeded(this)
        addBanner(binding.adContainer, adManager)
    }

    private fun setupViews() {
        binding.tvNote.movementMethod = ScrollingMovementMethod()
        with(binding.rvContacts) {
            layoutManager = LinearLayoutManager(this@GroupDetailsActivity)
            adapter = groupContactAdapter
            // Size may change as members load, and nested scrolling is off so the list does not
            // scroll on its own.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
        groupContactAdapter.onContactClicked = {
            ContactDetailActivity.openContactDetailActivity(this, it.id)
        }
    }

    private fun observeLiveData() {
        viewModel.groupLiveData.observe(this) {
            // Null values are skipped, so the views keep their last shown state.
            if (it == null) return@observe
            val color = sharedPreferences.getColor(it.colorKey, null)
            binding.tvGroupName.text = getString(R.string.group_name_format, it.name, it.contactIds.size)
            // The member badge uses the count as its text, so a group with 3 contacts shows "3".
            binding.vMember.setAvatarInfo(photoUri = null, name = it.contactIds.size.toString(), color = color)
            binding.vGroupAvatar.setAvatarInfo(photoUri = it.photo, name = it.name, color = color)
            // A note of only whitespace, such as "  ", trims to empty and hides both the note text
            // and its icon.
            if (it.note?.trim().isNullOrEmpty()) {
                binding.tvNote.visibility = View.GONE
                binding.ivNote.visibility = View.GONE
            } else {
                binding.tvNote.setText(it.note)
                binding.tvNote.visibility = View.VISIBLE
                binding.ivNote.visibility = View.VISIBLE
            }
        }

        viewModel.contactsInGroupLiveData.observe(this) {
            if (it == null) return@observe
            groupContactAdapter.submitList(it)
        }
    }

    /**
     * Delete and edit consume the click by returning true; the SMS and email branches fall through
     * to super after sending.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_delete -> {
                showDeleteDialog()
                return true
            }

            R.id.action_edit -> {
                // Does nothing if the group has not loaded yet.
                viewModel.groupLiveData.value?.let {
                    NewOrEditGroupActivity.startEditGroupScreen(this, it.id)
                }
                return true
            }

            R.id.action_sms -> {
                val contacts = viewModel.contactsInGroupLiveData.value
                contacts?.let {
                    sendSMSToContacts(it)
                }
            }

            R.id.action_email -> {
                val contacts = viewModel.contactsInGroupLiveData.value
                contacts?.let {
                    sendEmailToContacts(it)
                }
            }
        }
        return super.onMenuItemSelected(menuItem)
    }

    private fun showDeleteDialog() {
        ConfirmDialogFragment.newInstance(ConfirmData.Delete(this))
            .show(supportFragmentManager, null)
    }

    /**
     * After the view model is asked to delete, the screen is closed via back navigation; negative
     * clicks do nothing.
     */
    override fun onPositiveClicked(type: ConfirmType) {
        if (type == ConfirmType.Delete) {
            viewModel.onDeleteClicked()
            onBackPressed()
        }
    }

    override fun onNegativeClicked(type: ConfirmType) {
    }

    @Subscribe
    fun onGroupEvent(event: GroupEvents) {
        // Only GroupUpdated triggers a reload; other group events are ignored.
        if (event is GroupEvents.GroupUpdated) {
            viewModel.reloadGroup()
        }
    }

    @Subscribe
    fun onContactUpdate(event: EventContactUpdate) {
        viewModel.reloadGroup()
    }

    companion object {

        const val KEY_ID = "id"

        /**
         * Puts the id under KEY_ID, the same key onViewCreated reads back.
         */
        fun startGroupDetails(activity: Activity, groupId: Long) {
            val intent = Intent(activity, GroupDetailsActivity::class.java).apply {
                putExtra(KEY_ID, groupId)
            }
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }
}
