/*
 * Shows contacts as list rows with a name, an avatar tinted by a colour looked up from the
 * injected MySharedPreferences, a section letter and a call button. The diff callback matches rows
 * by id and redraws a row only when something it displays changes. Each ViewHolder fills its row
 * in setData and decides whether to show the section letter by comparing its first character with
 * the previous row's. The host reacts to taps by assigning the two nullable listener properties,
 * which are read at click time.
 */
package com.dp.contact_manager.ui.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ItemContactBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import javax.inject.Inject

class ContactsAdapter @Inject constructor(
    private val sharedPreferences: MySharedPreferences
) : ViewBindingListAdapter<Contact>(
    diffCallback = object : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Matching on id alone means a renamed contact counts as the same row, so it is
            // updated in place instead of removed and re-inserted.
            return oldItem.id == newItem.id
        }

        /**
         * Compares what a row shows: name, photo, avatar colour key and whether there is a number
         * to call.
         */
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.nameToDisplay == newItem.nameToDisplay &&
                    oldItem.photoUri == newItem.photoUri &&
                    oldItem.colorKey == newItem.colorKey &&
                    oldItem.phoneNumbers.isEmpty() == newItem.phoneNumbers.isEmpty()
        }
    }
) {

    // Both listeners may stay null, in which case taps are ignored.
    var onContactClickedListener: ((Contact) -> Unit)? = null

    var onCallClickedListener: ((Contact) -> Unit)? = null

    // The cast holds for every viewType because getViewBinding always inflates ItemContactBinding.
    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<Contact, ViewBinding> {
        @Suppress("UNCHECKED_CAST")
        return ViewHolder(viewBinding) as ViewBindingViewHolder<Contact, ViewBinding>
    }

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ItemContactBinding::inflate
    }

    inner class ViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<Contact, ItemContactBinding>(_binding) {

        init {
            // Listeners are set once per holder and read the item at click time through
            // bindingAdapterPosition, so a recycled holder always reports the row it currently
            // shows; a row being removed (NO_POSITION) has no item and the tap is dropped.
            itemView.setOnClickListenerWithDoubleClickCheck {
                currentList.getOrNull(bindingAdapterPosition)?.let { onContactClickedListener?.invoke(it) }
            }
            binding.ivCall.setOnClickListenerWithDoubleClickCheck {
                val contact = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListenerWithDoubleClickCheck
                onCallClickedListener?.invoke(contact)
            }
        }

        override fun setData(data: Contact) {
            binding.tvName.text = data.nameToDisplay

            val color = sharedPreferences.getColor(data.colorKey, null)
            binding.vAvatar.setContact(data, color)

            // A letter is shown only on the first row of each group of contacts sharing a first
            // character.
            if (isNewCategory()) {
                binding.tvCategory.visibility = View.VISIBLE
                binding.tvCategory.text = data.getFirstChar(itemView.context)
            } else {
                // INVISIBLE rather than GONE keeps the letter's space in the layout, so rows with
                // and without a letter keep the same geometry.
                binding.tvCategory.visibility = View.INVISIBLE
            }

            // Only emptiness matters here, which is why areContentsTheSame compares only whether
            // the phone list is empty.
            binding.ivCall.isVisible = data.phoneNumbers.isNotEmpty()

        }

        /**
         * Example: if getFirstChar gives "A" for the previous row and "B" for this one, the result
         * is true; a second "A" row gives false. Position 0 always starts a section. Any exception
         * from getFirstChar is logged and treated as the same section, so no letter is shown.
         */
        private fun isNewCategory(): Boolean {
            if (bindingAdapterPosition == 0)
                return true

            val previousContact = getItem(bindingAdapterPosition - 1)
            val currentContact = getItem(bindingAdapterPosition)

            return try {
                val currentChar = currentContact.getFirstChar(itemView.context)
                val previousChar = previousContact.getFirstChar(itemView.context)
                previousChar != currentChar
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
