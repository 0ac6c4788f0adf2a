/*
 * RecyclerView adapter backed by a mutable list that it edits itself. After each edit it sends the
 * matching change notification, so the view stays in sync. View creation and binding follow the
 * same per-viewType factory and holder scheme as the list adapter base.
 */
package com.dp.contact_manager.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingRecyclerArrayAdapter<T>(
    val list: MutableList<T> = arrayListOf()
) : RecyclerView.Adapter<ViewBindingViewHolder<T, out ViewBinding>>() {

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    open fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount() = list.size

    open fun addItem(data: T) {
        // A single item is prepended at index 0, while the collection overload appends at the end.
        list.add(0, data)
        notifyItemInserted(0)
    }

    open fun addItem(datas: Collection<T>) {
        // The start position is taken before appending; with 3 items and 2 new ones, the call
        // notifies 2 insertions starting at position 3.
        val pos = this.itemCount
        list.addAll(datas)
        notifyItemRangeInserted(pos, datas.size)
    }

    open fun changeData(data: Collection<T>) {
        list.clear()
        list.addAll(data)
        // Whole-list refresh, so no per-item animations run.
        notifyDataSetChanged()
    }

    open fun clear() {
        // The size is captured first, because after clearing the range length would be 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    open fun removeItem(data: T) {
        // Only the first equal element is removed; an absent item is ignored and sends no
        // notification.
        val index = list.indexOf(data)
        if (index == -1) return
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    open fun removeItem(datas: Collection<T>) {
        datas.forEach { removeItem(it) }
    }

    protected abstract fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding

    abstract fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<T, ViewBinding>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<T, ViewBinding> {
        val viewBinding = getViewBinding(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolder(viewType, viewBinding.invoke(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<T, out ViewBinding>, position: Int) {
        val item = getItem(position)
        if (item != null) holder.setData(item)
    }
}
