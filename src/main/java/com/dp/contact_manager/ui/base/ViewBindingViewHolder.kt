/*
 * Base view holder that keeps the row binding behind a cast getter. It forwards row clicks to an
 * optional callback with the holder's adapter position.
 */
package com.dp.contact_manager.ui.base

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<T, VB : ViewBinding>(
    private val _binding: ViewBinding,
    onViewHolderClickListener: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(_binding.root) {

    var mContext: Context = itemView.context

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it reflects moves since binding, and it can
            // be NO_POSITION (-1) while a layout is pending.
            onViewHolderClickListener?.invoke(adapterPosition)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    abstract fun setData(data: T)

    protected fun getString(@StringRes res: Int): String = mContext.getString(res)

    val resources: Resources get() = mContext.resources
}
