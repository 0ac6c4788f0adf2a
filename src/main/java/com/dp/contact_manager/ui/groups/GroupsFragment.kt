/*
 * Shows the activity's groups in a RecyclerView and turns the adapter's callbacks into navigation,
 * SMS, email and phone-call actions. onViewCreated sets up the list and listeners, then observes
 * the groups LiveData of a MainViewModel shared with the host activity, then starts the permission
 * observer. Group-wide SMS and email first load the group's contacts in a coroutine and then pass
 * them to the messaging helpers. Calls go through a CALL_PHONE permission request first.
 */
package com.dp.contact_manager.ui.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.FragmentGroupsBinding
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity
import com.dp.contact_manager.ui.group_details.GroupDetailsActivity
import com.dp.contact_manager.ui.main.MainViewModel
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity
import com.dp.contact_manager.util.CommonUtil
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.sendSMSToContacts
import com.dp.contact_manager.util.simple_manager.sendEmailToContacts
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class GroupsFragment : Hilt_GroupsFragment<FragmentGroupsBinding>() {

    @Inject
    lateinit var groupsAdapter: GroupsAdapter

    @Inject
    lateinit var permissionObserver: PermissionObserver

    /**
     * The base class calls this to inflate the layout; it returns the inflate function of the
     * binding class.
     */
    override val getBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentGroupsBinding get() = FragmentGroupsBinding::inflate

    /**
     * activityViewModels ties the view model to the host activity, so this fragment shares its
     * state and group clicks reach that shared instance.
     */
    private val activityViewModel by activityViewModels<MainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLiveData()
        // Registers the permission launcher from onViewCreated, which makes makeCall's requests
        // possible afterwards.
        permissionObserver.init(this)
    }

    private fun observeLiveData() {
        activityViewModel.groupsLiveData.observe(viewLifecycleOwner) {
            groupsAdapter.submitList(it)
            // The empty state reads activityViewModel.groups rather than the emitted list, so it
            // is only right while that property matches the LiveData value.
            binding.layoutNoGroup.isVisible = activityViewModel.groups.isEmpty()
        }
    }

    private fun setupViews() {
        binding.rvGroups.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupsAdapter
            // This tells RecyclerView that adapter changes never resize the list itself, which
            // saves a full layout pass on each submitList.
            setHasFixedSize(true)
        }

        // onGroupClicked takes a list of ids, so the single clicked id is wrapped in a one-element
        // list.
        groupsAdapter.onGroupClickedListener = { groupEntity ->
            activityViewModel.onGroupClicked(listOf(groupEntity.id))
        }

        groupsAdapter.onEditGroupClickedListener = { groupId ->
            NewOrEditGroupActivity.startEditGroupScreen(requireActivity(), groupId)
        }

        groupsAdapter.onViewGroupClickedListener = { groupId ->
            GroupDetailsActivity.startGroupDetails(requireActivity(), groupId)
        }

        groupsAdapter.onSmsContactClickedListener = { contact ->
            requireContext().sendSMSToContacts(listOf(contact))
        }

        groupsAdapter.onCallContactClickedListener = { contact ->
            makeCall(contact)
        }

        groupsAdapter.onContactClickedListener = { contact ->
            ContactDetailActivity.openContactDetailActivity(requireActivity(), contact.id)
        }

        binding.tvCreateGroup.setOnClickListener {
            // If the fragment is detached, activity is null and the click is ignored instead of
            // crashing.
            NewOrEditGroupActivity.startNewGroupScreen(activity ?: return@setOnClickListener)
        }

        groupsAdapter.onSmsGroupClickedListener = { sendSms(it) }
        groupsAdapter.onEmailGroupClickedListener = { sendEmail(it) }
    }

    private fun makeCall(contact: Contact) {
        // The callback runs after the permission result and acts only if every requested
        // permission was granted. For numbers [A, B] where only B is primary, B is dialled. With
        // no numbers at all, phone is null and no call is made.
        permissionObserver.requestPermissionIfNeeded(
            arrayOf(android.Manifest.permission.CALL_PHONE)
        ) { grantedAll: Boolean, _: Map<String, Boolean> ->
            if (grantedAll) {
                Timber.e("Phone number: ${contact.phoneNumbers}")
                // Prefer the primary number, otherwise fall back to the first one
                val phone = contact.phoneNumbers.firstOrNull { it.isPrimary }
                    ?: contact.phoneNumbers.firstOrNull()
                phone?.let {
                    CommonUtil.makeCall(requireActivity(), it.normalizedNumber)
                }
            }
        }
    }

    private fun sendSms(groupEntity: GroupEntity) {
        // launchWhenCreated waits until the lifecycle is at least CREATED, and lifecycleScope
        // cancels the coroutine when the fragment is destroyed, so a slow contact load is then
        // dropped.
        lifecycleScope.launchWhenCreated {
            val contacts = activityViewModel.getGroupContacts(groupEntity)
            requireContext().sendSMSToContacts(contacts)
        }
    }

    private fun sendEmail(groupEntity: GroupEntity) {
        // This follows the same load-then-send steps as sendSms, but hands the contacts to the
        // email helper.
        lifecycleScope.launchWhenCreated {
            val contacts = activityViewModel.getGroupContacts(groupEntity)
            requireContext().sendEmailToContacts(contacts)
        }
    }
}
