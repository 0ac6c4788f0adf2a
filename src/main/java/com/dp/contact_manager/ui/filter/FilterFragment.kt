/*
 * Shows the filter list for a photo being edited and relays choices through an EditPhotoViewModel
 * shared with the activity. The view model's thumbnail feeds the adapter's list and previews, and
 * its current filter drives the highlight. A tapped row is passed to onFilterChange. The next
 * button either opens contact selection or shows the save dialog, depending on
 * showContactSelection.
 */
package com.dp.contact_manager.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dp.contact_manager.databinding.FragmentFilterBinding
import com.dp.contact_manager.ui.dialog_save.SaveDialogFragment
import com.dp.contact_manager.ui.edit_photo.EditPhotoViewModel
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment<FragmentFilterBinding>() {
    lateinit var filterAdapter: FilterAdapter
    /**
     * Scoped to the activity, so other screens of that activity see the same thumbnail and filter
     * state.
     */
    private val viewModel: EditPhotoViewModel by activityViewModels()

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding
        get() = FragmentFilterBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener {
            if (viewModel.showContactSelection) {
                activity?.let {
                    SelectContactActivity.startSelectContacts(
                        it,
                        isAddToFavorite = false
                    )
                }
            } else {
                activity?.let { SaveDialogFragment.newInstance().show(it.supportFragmentManager, "") }
            }
        }
        context?.let {
            filterAdapter = FilterAdapter(it)
            binding.rclvFilter.apply {
                adapter = filterAdapter
                setHasFixedSize(true)
            }
        }
        filterAdapter.onFilterChangeListener = {
            viewModel.onFilterChange(it)
        }
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // and each new thumbnail rebuilds the whole filter list.
        viewModel.thumbnailBitmapLiveData.observe(viewLifecycleOwner) {
            filterAdapter.setThumbnailBitmap(it)
        }
        viewModel.currentFilterLiveData.observe(viewLifecycleOwner) {
            filterAdapter.setCurrentFilter(it)
        }
    }
}
