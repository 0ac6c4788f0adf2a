/*
 * Shows the favorite contacts from the activity-wide MainViewModel as a grid of tiles whose column
 * count depends on screen width. After the view is created, the permission helper is initialised,
 * the grid and click handlers are wired, and LiveData is observed. Both the favorites list and the
 * loading flag feed one empty-state check. Tapping a tile places a phone call, but only after
 * CALL_PHONE is granted.
 */
package com.dp.contact_manager.ui.favorite

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.FragmentFavoriteBinding
import com.dp.contact_manager.ui.main.MainViewModel
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.getScreenWidth
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.simple_manager.startCall
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FavoriteFragment: Hilt_FavoriteFragment<FragmentFavoriteBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment reads the same favorites and loading values
     * as other screens in that activity.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var favoriteAdapter: FavoriteAdapter

    @Inject
    lateinit var permissionObserver: PermissionObserver

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteBinding
    get() = FragmentFavoriteBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the click listeners are attached, so the helper is set up before any tap can
        // reach makeCall.
        permissionObserver.init(this)
        setUpViews()
        observeLiveData()
    }

    private fun setUpViews() {
        val screenWidth = getScreenWidth()
        // Integer division drops the remainder, so a 1080 px screen with a 320 px tile width gives
        // 3 columns.
        val spanCount = screenWidth / resources.getDimensionPixelSize(R.dimen.favorite_width)
        Timber.i("SpanCount: $spanCount")
        binding.rvFavorites.run {
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            adapter = favoriteAdapter
            setHasFixedSize(true)
        }
        favoriteAdapter.run {
            // Each tapped contact goes through makeCall, so the permission check is done on every
            // tap.
            onContactClickedListener = { makeCall(it) }
        }

        binding.run {
            tvAddFavorite.setOnClickListener {
                if (activity != null) SelectContactActivity.startSelectContacts(activity!!, isAddToFavorite = true)
            }
        }
    }

    private fun observeLiveData() {
        activityViewModel.run {
            favoritesLiveData.observe(viewLifecycleOwner, Observer { list ->
                favoriteAdapter.submitList(list)
                // The list is posted after loading ends, so the empty state follows it too.
                showEmptyState()
            })
            // Re-checks the empty state when loading ends even if the list does not change, so an
            // empty result still shows the empty layout.
            loadingLiveData.observe(viewLifecycleOwner, Observer { showEmptyState() })
        }
    }

    private fun showEmptyState() {
        activityViewModel.run {
            // While loading, the empty-state layout stays hidden so it does not flash before
            // the favorites arrive. After, it shows only when there are no favorites.
            binding.layoutNoFavorite.isVisible = loadingLiveData.value != true && favoritesLiveData.value.isNullOrEmpty()
        }
    }

    private fun makeCall(contact: Contact) {
        // The callback's boolean decides the outcome: a call when permission is granted, otherwise
        // a toast explaining why no call was made.
        permissionObserver.requestPermissionIfNeeded(arrayOf(Manifest.permission.CALL_PHONE)) { granted, _ ->
            if(granted) {
                startCall(requireActivity(), contact)
            } else {
                requireContext().showToast(message = getString(R.string.permissions_call_phone_declined_message))
            }

        }
    }
}
