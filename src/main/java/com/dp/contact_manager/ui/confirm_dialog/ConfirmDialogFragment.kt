/*
 * Shows a confirmation dialog whose texts and type come only from the argument Bundle that
 * newInstance builds. An instance created any other way shows empty texts and keeps the Save type.
 * onViewCreated copies the Bundle into the views and the type field. Each of the two buttons then
 * reports that type to the listener before dismissing.
 */
package com.dp.contact_manager.ui.confirm_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dp.contact_manager.databinding.FragmentConfirmDialogBinding
import com.dp.contact_manager.ui.base.ViewBindingDialogFragment
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck

class ConfirmDialogFragment : ViewBindingDialogFragment<FragmentConfirmDialogBinding>() {
    /**
     * This default lasts only until onViewCreated reads the arguments, which happens before any
     * click can be handled.
     */
    private var type: ConfirmType = ConfirmType.Save

    override val getBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentConfirmDialogBinding
        get() = FragmentConfirmDialogBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            binding.tvDescritpion.text = it.getString(MESSAGE_KEY).orEmpty()
            binding.tvTitle.text = it.getString(TITLE_KEY).orEmpty()
            binding.btnSubmit.text = it.getString(POSITIVE_KEY).orEmpty()
            binding.btnPreferToEdit.text = it.getString(NEGATIVE_KEY).orEmpty()
            // A missing key reads as 0, which maps to Save, and any id outside 0..3 also falls
            // back to Save.
            type = it.getInt(TYPE_KEY).toConfirmType()
        }
        // Closing this way reports nothing to the listener, unlike the two buttons below.
        binding.ivClose.setOnClickListenerWithDoubleClickCheck {
            dismiss()
        }
        // A non-null listener must implement OnConfirmListener for this cast to succeed. A null
        // listener means the click only dismisses.
        binding.btnSubmit.setOnClickListenerWithDoubleClickCheck {
            (listener as OnConfirmListener?)?.onPositiveClicked(type)
            dismiss()
        }
        binding.btnPreferToEdit.setOnClickListenerWithDoubleClickCheck {
            (listener as OnConfirmListener?)?.onNegativeClicked(type)
            dismiss()
        }
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"
        private const val POSITIVE_KEY = "positive"
        private const val NEGATIVE_KEY = "negative"
        private const val TYPE_KEY = "type"

        fun newInstance(confirmData: ConfirmData): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.apply {
                putString(TITLE_KEY, confirmData.title)
                putString(MESSAGE_KEY, confirmData.message)
                putString(POSITIVE_KEY, confirmData.positiveText)
                putString(NEGATIVE_KEY, confirmData.negativeText)
                // Only the enum's id is stored, and toConfirmType maps it back when the view is
                // created.
                putInt(TYPE_KEY, confirmData.type.id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
