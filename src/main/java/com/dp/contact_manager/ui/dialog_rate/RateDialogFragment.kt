/*
 * Shows a rating dialog with two buttons. Rating the app 5 stars and pressing rate calls
 * CommonUtil.openMarket, while a lower rating only closes the dialog. The dislike button passes
 * "Feedback" to CommonUtil.shareMail. Both buttons ignore quick repeated taps and always dismiss
 * the dialog afterwards.
 */
package com.dp.contact_manager.ui.dialog_rate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dp.contact_manager.databinding.FragmentDialogRateBinding
import com.dp.contact_manager.ui.base.ViewBindingDialogFragment
import com.dp.contact_manager.util.CommonUtil
import com.dp.contact_manager.util.isDoubleClick

class RateDialogFragment : ViewBindingDialogFragment<FragmentDialogRateBinding>() {

    override val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogRateBinding
        get() = FragmentDialogRateBinding::inflate

    companion object {
        fun newInstance() = RateDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRate.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            // Any rating below 5, including 0 when no star was chosen, skips openMarket but still
            // dismisses the dialog.
            if (binding.ratingBar.rating >= 5) {
                // The cast fails if the fragment's context is not an Activity or is null because
                // the fragment is detached.
                CommonUtil.openMarket(context as Activity)
            }
            dismiss()
        }

        binding.btnDontLike.setOnClickListener {
            if (isDoubleClick()) return@setOnClickListener
            CommonUtil.shareMail(context as Activity, null, "Feedback")
            dismiss()
        }
    }
}
