/*
 * Shows contacts as rows with a name and an avatar, and reports a tapped row's contact through the
 * onContactClicked callback. Rows are matched by id and redrawn only when the id, photo or display
 * name changes. The view type is ignored in both factory methods, so every row uses the same
 * layout and holder.
 */
package com.dp.contact_manager.ui.new_group

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ItemGroupContactBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck

import javax.inject.Inject

class GroupContactAdapter @Inject constructor(private val sharedPreferences: MySharedPreferences) :
    ViewBindingListAdapter<Contact>(
        object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Changes to other fields do not rebind a row; for example, a changed colorKey keeps
             * the old avatar color until the row is bound again for another reason.
             */
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.id == newItem.id
                        && oldItem.photoUri == newItem.photoUri
                        && oldItem.nameToDisplay == newItem.nameToDisplay
            }
        }
    ) {

    // The default does nothing, so taps made before a caller sets this are dropped.
    var onContactClicked: (contact: Contact) -> Unit = {}

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ItemGroupContactBinding::inflate
    }

    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<Contact, ViewBinding> {
        // This unchecked cast works because the binding always comes from
        // ItemGroupContactBinding::inflate above.
        return ViewHolder(viewBinding) as ViewBindingViewHolder<Contact, ViewBinding>
    }

    inner class ViewHolder(binding: ViewBinding) :
        ViewBindingViewHolder<Contact, ItemGroupContactBinding>(binding) {

        init {
            itemView.setOnClickListenerWithDoubleClickCheck {
                // bindingAdapterPosition can be -1 or out of range while the list is changing;
                // getOrNull turns that into null, so the tap is ignored instead of throwing.
                currentList.getOrNull(bindingAdapterPosition)?.let { contact ->
                    onContactClicked(contact)
                }
            }
        }

        override fun setData(data: Contact) {
            binding.tvName.text = data.nameToDisplay
            val color = sharedPreferences.getColor(data.colorKey, null)
            binding.vAvatar.setContact(data, color)
        }
    }
}
