/*
 * Adapts a list of Contact objects, starting empty and filled by the after-call view, into grid
 * cells. For each row without a recycled view, getView inflates an item binding and stores its
 * holder in the view's tag. Every call rebinds the name and the avatar, tinted with a color looked
 * up in shared preferences by the contact's color key.
 */
package com.dp.contact_manager.ui.calldorado

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ItemContactCalldoradoBinding
import com.dp.contact_manager.util.MySharedPreferences

class ContactGridViewAdapter(
    context: Context,
    private val sharedPreferences: MySharedPreferences
) : ArrayAdapter<Contact>(context, 0, arrayListOf()) {



    inner class ContactViewHolder(viewBinding: ViewBinding) :
        BaseViewHolder<ItemContactCalldoradoBinding>(viewBinding) {
        override fun setData(data: Contact) {
            getBinding().apply {
                tvName.text = data.nameToDisplay
                // null is the default when no color is saved under this key.
                val color = sharedPreferences.getColor(data.colorKey, null)
                vAvatar.setContact(
                    data,
                    color
                )
            }
        }
    }



    abstract inner class BaseViewHolder<VB : ViewBinding>(val viewBinding: ViewBinding) {
        /**
         * The cast holds because the only subclass created is ContactViewHolder, built from an
         * ItemContactCalldoradoBinding.
         */
        @Suppress("UNCHECKED_CAST")
        protected fun getBinding(): VB =
            viewBinding as VB

        abstract fun setData(data: Contact)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: BaseViewHolder<*>
        if (convertView == null) {
            val binding = ItemContactCalldoradoBinding.inflate(LayoutInflater.from(context))
            viewHolder = ContactViewHolder(binding)
            // getItem is non-null because the grid asks only for positions below the adapter's
            // count.
            viewHolder.setData(getItem(position)!!)
            view = binding.root
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled row reuses the holder from its tag and is rebound to the new position
            // without inflating again.
            viewHolder = convertView.tag as ContactViewHolder
            viewHolder.setData(getItem(position)!!)
        }
        return view
    }
}
