/*
 * Shows a list of contacts the user can tick on and off. Each row has an avatar colored from
 * stored preferences, a display name, a check mark, and a letter header wherever the first
 * character changes. DiffUtil compares rows by contact id and selection flag. A click flips the
 * flag on the item in the current list, redraws that row, and reports the contact and its new
 * state through onSelectedContactsChanged.
 */
package com.dp.contact_manager.ui.select_contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ItemSelectableContactBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import javax.inject.Inject

class SelectContactAdapter @Inject constructor(
    private val sharedPreferences: MySharedPreferences
) : ViewBindingListAdapter<ContactSelectable>(
    object : DiffUtil.ItemCallback<ContactSelectable>() {
        override fun areItemsTheSame(
            oldItem: ContactSelectable,
            newItem: ContactSelectable
        ): Boolean = oldItem.contact.id == newItem.contact.id

        /**
         * Only the selection flag is compared, so a contact whose name changes under the same id
         * and flag is not redrawn by a list update.
         */
        override fun areContentsTheSame(
            oldItem: ContactSelectable,
            newItem: ContactSelectable
        ): Boolean = oldItem.isSelected == newItem.isSelected

    }
) {
    // Called after each toggle with the contact and its new selection state; the default does
    // nothing.
    var onSelectedContactsChanged: (Contact, Boolean) -> Unit = { _, _ -> }

    inner class ViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<ContactSelectable, ItemSelectableContactBinding>(_binding) {

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 when the holder is not bound, and getOrNull then
                // returns null, so the click is ignored.
                val item = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                // The flag is changed in place on the object the list already holds, so the row
                // must be redrawn with notifyItemChanged rather than through a diff.
                item.isSelected = !item.isSelected
                notifyItemChanged(bindingAdapterPosition)
                onSelectedContactsChanged.invoke(item.contact, item.isSelected)
            }
        }

        // A letter header is shown when the first character differs from the previous item's
        private fun isNewCategory(): Boolean {
            if (bindingAdapterPosition == 0) return true
            val previousContact = getItem(bindingAdapterPosition - 1)
            val contact = getItem(bindingAdapterPosition)
            // If getFirstChar throws, the stack trace is printed and no header is shown for this
            // row.
            return try {
                contact.contact.getFirstChar(itemView.context) != previousContact.contact.getFirstChar(
                    itemView.context
                )
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

        override fun setData(data: ContactSelectable) {
            val color = sharedPreferences.getColor(data.contact.colorKey, null)
            binding.vAvatar.setContact(data.contact, color)
            binding.tvName.text = data.contact.nameToDisplay

            // INVISIBLE rather than GONE keeps the header's space, so rows with and without a
            // header share one layout.
            if (isNewCategory()) {
                binding.tvCategory.visibility = View.VISIBLE
                binding.tvCategory.text = data.contact.getFirstChar(itemView.context)
            } else
                binding.tvCategory.visibility = View.INVISIBLE

            // Resource id 0 clears the image, leaving unselected rows without a check mark.
            binding.ivCheckBox.setImageResource(
                if (data.isSelected) R.drawable.ic_checked_2 else 0
            )
        }
    }

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ItemSelectableContactBinding::inflate

    override fun getViewHolder(
        viewType: Int,
        viewBinding: ViewBinding
    ): ViewBindingViewHolder<ContactSelectable, out ViewBinding> = ViewHolder(viewBinding)
}
