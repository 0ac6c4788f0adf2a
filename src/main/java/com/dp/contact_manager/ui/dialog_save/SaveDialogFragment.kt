/*
 * Shows a save confirmation dialog with three controls: each ignores a click when isDoubleClick()
 * reports one, then dismisses the dialog, and submit and prefer-to-edit first report the choice to
 * the inherited listener.
 */
package com.dp.contact_manager.ui.dialog_save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dp.contact_manager.databinding.FragmentSaveDialogBinding
import com.dp.contact_manager.ui.base.ViewBindingDialogFragment
import com.dp.contact_manager.util.isDoubleClick

class SaveDialogFragment : ViewBindingDialogFragment<FragmentSaveDialogBinding>() {
    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSaveDialogBinding
        get() = FragmentSaveDialogBinding::inflate

    companion object {
        fun newInstance(): SaveDialogFragment {
            return SaveDialogFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing through the icon notifies no listener, so neither callback runs.
        binding.ivClose.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            (listener as OnSaveListener?)?.onPositiveClicked()
            dismiss()
        }
        binding.btnPreferToEdit.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            (listener as OnSaveListener?)?.onNegativeClicked()
            dismiss()
        }
    }
}
