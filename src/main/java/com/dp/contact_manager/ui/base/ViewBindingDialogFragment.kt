/*
 * Base dialog fragment that inflates a subclass-supplied binding in onCreateView and removes the
 * dialog title. In onStart it stretches the window to full width with a transparent background, so
 * the layout draws its own shape. The binding lives in a nullable field and is exposed through a
 * cast getter.
 */
package com.dp.contact_manager.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    protected abstract val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // false because the fragment framework, not the inflater, attaches the returned root.
        val binding = getBindingInflater.invoke(inflater, container, false)

        this._binding = binding
        return this._binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before the dialog's content is set, which is why it runs here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Set in onStart, when the dialog window exists; width matches the parent, height
            // wraps the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    protected val listener: Any? get() {
        // The host activity, else the parent fragment, else the target fragment; null if none.
        return activity ?: parentFragment ?: targetFragment
    }
}
