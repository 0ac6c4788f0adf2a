/*
 * Shows a list of Contact rows in a RecyclerView, binding each one through ItemFavoriteBinding.
 * The diff callback matches rows by id and rebinds a row only when its id, display name or photo
 * uri has changed. Taps pass through a double-click-checked listener and go to
 * onContactClickedListener. Each avatar gets a color looked up in MySharedPreferences by the
 * contact's colorKey.
 */
package com.dp.contact_manager.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ItemFavoriteBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck

import javax.inject.Inject

class FavoriteAdapter @Inject constructor(
        private val sharedPreferences: MySharedPreferences
) : ViewBindingListAdapter<Contact>(object : DiffUtil.ItemCallback<Contact>() {
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem.id == newItem.id

    /**
     * Other fields such as colorKey are not compared, so a contact whose only change is its color
     * key keeps its old avatar color until the row is bound again for another reason.
     */
    override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem.id == newItem.id && oldItem.nameToDisplay == newItem.nameToDisplay &&
                    oldItem.photoUri == newItem.photoUri
}) {
    // Set by the host screen; while it is null, taps on rows do nothing.
    var onContactClickedListener: ((Contact) -> Unit)? = null

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
            ItemFavoriteBinding::inflate

    // The cast widens ViewHolder to the base class's ViewBinding type. It holds because
    // getViewBinding inflates ItemFavoriteBinding for every viewType.
    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<Contact, ViewBinding> =
            ViewHolder(viewBinding) as ViewBindingViewHolder<Contact, ViewBinding>

    inner class ViewHolder(_binding: ViewBinding) : ViewBindingViewHolder<Contact, ItemFavoriteBinding>(_binding) {

        init {
            itemView.setOnClickListenerWithDoubleClickCheck {
                // The position is read at click time; a row being removed (NO_POSITION) has no
                // item and the tap is dropped.
                currentList.getOrNull(bindingAdapterPosition)?.let { onContactClickedListener?.invoke(it) }
            }
        }

        override fun setData(data: Contact) {
            binding.tvName.text = data.nameToDisplay
            val color = sharedPreferences.getColor(data.colorKey, null)
            binding.vAvatar.setContact(data, color)
        }
    }
}
