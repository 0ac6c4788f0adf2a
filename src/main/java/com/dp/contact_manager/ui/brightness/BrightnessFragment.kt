/*
 * Lets the user adjust brightness, contrast and saturation with three seek bars and then move on.
 * Each bar's progress goes to the EditPhotoViewModel shared with the host activity, which applies
 * the filter. The fragment listens to all three bars itself and tells them apart by view id. The
 * Next button reads a flag on the same view model to decide whether to open contact selection or
 * show the save dialog.
 */
package com.dp.contact_manager.ui.brightness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.FragmentBrightnessBinding
import com.dp.contact_manager.ui.dialog_save.SaveDialogFragment
import com.dp.contact_manager.ui.edit_photo.EditPhotoViewModel
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.util.filter.MyFilter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrightnessFragment :
    Hilt_BrightnessFragment<FragmentBrightnessBinding>(),
    SeekBar.OnSeekBarChangeListener {

    /**
     * activityViewModels returns the activity-scoped instance, so filter values set here are
     * visible to the activity and to other fragments using the same view model.
     */
    private val viewModel: EditPhotoViewModel by activityViewModels()

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrightnessBinding =
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean ->
            FragmentBrightnessBinding.inflate(layoutInflater, viewGroup, attachToParent)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves all three bars, so adding a bar means adding both a registration
        // here and an id branch in onProgressChanged.
        binding.seekbarBrightness.setOnSeekBarChangeListener(this)
        binding.seekbarConstrast.setOnSeekBarChangeListener(this)
        binding.seekbarSaturation.setOnSeekBarChangeListener(this)

        binding.btnNext.setOnClickListener {
            // When the flag is set, the contact picker opens with isAddToFavorite false; otherwise
            // the save dialog opens on the activity's fragment manager.
            if (viewModel.showContactSelection)
                activity?.let { act ->
                    SelectContactActivity.startSelectContacts(
                        act,
                        isAddToFavorite = false
                    )
                }
            else activity?.let { act ->
                SaveDialogFragment.newInstance().show(act.supportFragmentManager, "")
            }
        }
    }

    /**
     * fromUser is not checked, so progress set from code also calls adjustFilter. The raw progress
     * value is passed unscaled, and ids other than the three bars are ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar?.id) {
            R.id.seekbarBrightness -> {
                viewModel.adjustFilter(MyFilter.FilterType.BRIGHTNESS, progress)
            }
            R.id.seekbarConstrast -> {
                viewModel.adjustFilter(MyFilter.FilterType.CONTRAST, progress)
            }
            R.id.seekbarSaturation -> {
                viewModel.adjustFilter(MyFilter.FilterType.SATURATION, progress)
            }
        }
    }

    /**
     * Only progress changes matter, so the start and stop tracking callbacks do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

}
