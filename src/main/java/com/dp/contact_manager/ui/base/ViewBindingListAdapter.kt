/*
 * ListAdapter base that maps each view type to a binding factory and a view holder, then binds
 * items by calling the holder's setData. Item diffing comes from the supplied DiffUtil callback.
 */
package com.dp.contact_manager.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

abstract class ViewBindingListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ViewBindingViewHolder<T, out ViewBinding>>(diffCallback) {

    protected abstract fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding

    abstract fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<T, out ViewBinding>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<T, out ViewBinding> {
        val viewBinding = getViewBinding(viewType)
        val inflater = LayoutInflater.from(parent.context)
        // The same viewType selects both the binding factory and the holder, so the two overrides
        // must agree on every type.
        return getViewHolder(viewType, viewBinding.invoke(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<T, out ViewBinding>, position: Int) {
        val item = getItem(position)
        // Null items are skipped, leaving the holder showing whatever it last displayed.
        if (item != null) holder.setData(item)
    }
}
