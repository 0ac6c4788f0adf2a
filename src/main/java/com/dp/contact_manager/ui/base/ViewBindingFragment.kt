/*
 * Base fragment that builds its view from a subclass-supplied binding factory. It keeps the
 * binding for subclasses through a cast getter, which throws if read before onCreateView.
 */
package com.dp.contact_manager.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    protected abstract val getBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false so the fragment framework, not the inflater, adds the root to the
        // container.
        val binding = getBindingInflater.invoke(inflater, container, false)

        this._binding = binding
        return this._binding?.root
    }
}
