/*
 * Shows the contact list held by the activity-scoped MainViewModel and turns row taps into
 * navigation and phone calls. In onViewCreated the permission observer is tied to this fragment
 * first, then the list and listeners are set up, and then the LiveData observer starts. Each
 * emitted list is diffed into the injected adapter. Tapping a row opens the detail screen for that
 * contact's id. Tapping the call icon asks for CALL_PHONE and then either starts the call or shows
 * a toast.
 */
package com.dp.contact_manager.ui.contact

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.FragmentContactsBinding
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity
import com.dp.contact_manager.ui.main.MainViewModel
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.applyFastScroll
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.simple_manager.startCall
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ContactsFragment : Hilt_ContactsFragment<FragmentContactsBinding>() {

    @Inject
    lateinit var contactsAdapter: ContactsAdapter

    @Inject
    lateinit var permissionObserver: PermissionObserver

    /**
     * activityViewModels hands back the host activity's MainViewModel instance, so the list is
     * shared with whatever else uses it.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactsBinding
        get() = FragmentContactsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before makeCall, which relies on the observer to request permissions.
        permissionObserver.init(this)
        setupViews()
        observeLiveData()
    }

    private fun setupViews() {
        binding.rvContacts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contactsAdapter
            // Tells RecyclerView that its own size does not depend on the adapter's contents, so
            // list updates do not re-measure the whole view.
            setHasFixedSize(true)
            // The fast-scroll label is the first character of the display name at that index, or
            // an empty string when the index is out of range or the name is null or empty.
            applyFastScroll { index ->
                return@applyFastScroll contactsAdapter.currentList.getOrNull(index)
                    ?.nameToDisplay?.firstOrNull()?.toString().orEmpty()
            }
        }

        // activity is null once the fragment is detached, and then the tap does nothing.
        contactsAdapter.onContactClickedListener = {
            Timber.i("Contact clicked: $it")
            activity?.let {activity ->
                ContactDetailActivity.openContactDetailActivity(activity, contactId = it.id)
            }
        }

        contactsAdapter.onCallClickedListener = {
            makeCall(it)
        }
    }

    private fun observeLiveData() {
        // Using viewLifecycleOwner stops updates when the view is destroyed, so binding is never
        // touched after onDestroyView.
        activityViewModel.contactsLiveData.observe(viewLifecycleOwner) {
            // Section letters depend on the row above, so rows are rebound once the list is in.
            contactsAdapter.submitList(it) { contactsAdapter.notifyItemRangeChanged(0, contactsAdapter.itemCount) }
        }
    }

    private fun makeCall(contact: Contact) {
        // The second callback argument is ignored; only the overall grant result decides between
        // calling and the declined toast.
        permissionObserver.requestPermissionIfNeeded(arrayOf(Manifest.permission.CALL_PHONE)) { isGranted, _ ->
            if (isGranted) {
                startCall(requireActivity(), contact)
            } else {
                requireContext().showToast(message = getString(R.string.permissions_call_phone_declined_message))
            }
        }
    }
}
