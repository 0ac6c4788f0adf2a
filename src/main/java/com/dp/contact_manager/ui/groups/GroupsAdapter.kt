/*
 * Shows one mixed list of group rows, contact rows and group button rows, each entry typed as Any.
 * getItemViewType picks a type from the entry's class, and getViewBinding and getViewHolder turn
 * that type into a layout and a matching holder. The DiffUtil callback lets the list adapter
 * rebind only the rows that changed. Each holder wires its clicks once in init and reads the entry
 * at bindingAdapterPosition when the click happens, then hands it to one of the public lambda
 * fields. Avatar colors come from the injected preferences, looked up by each item's colorKey.
 */
package com.dp.contact_manager.ui.groups

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.GroupButton
import com.dp.contact_manager.databinding.ItemGroupBinding
import com.dp.contact_manager.databinding.ItemGroupButtonsBinding
import com.dp.contact_manager.databinding.ItemGroupContactMainBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import javax.inject.Inject

class GroupsAdapter @Inject constructor(
    private val sharedPreferences: MySharedPreferences
) : ViewBindingListAdapter<Any>(diffUtil) {

    /**
     * These three codes must agree across getItemViewType, getViewBinding and getViewHolder, or a
     * holder receives a binding it was not built for.
     */
    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_CONTACT = 1
        private const val TYPE_GROUP_BUTTONS = 2

        /**
         * Entries of different classes never match, so a group replaced by a contact at the same
         * position is treated as a removal plus an insertion, not as a change.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is GroupEntity && newItem is GroupEntity -> oldItem.id == newItem.id
                    oldItem is Contact && newItem is Contact -> oldItem.id == newItem.id
                    // Every GroupButton matches every other one, whatever its groupId, so a button
                    // row whose group changed counts as the same row.
                    oldItem is GroupButton && newItem is GroupButton -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    // Groups are compared only by name, photo and the number of contact ids. For
                    // example, contacts [1, 2] replaced by [3, 4] still have size 2, so the row is
                    // not rebound, and colorKey is not compared either.
                    oldItem is GroupEntity && newItem is GroupEntity ->
                        oldItem.name == newItem.name &&
                                oldItem.photo == newItem.photo &&
                                oldItem.contactIds.size == newItem.contactIds.size
                    // The avatar color from colorKey is not part of this comparison.
                    oldItem is Contact && newItem is Contact ->
                        oldItem.id == newItem.id &&
                                oldItem.nameToDisplay == newItem.nameToDisplay &&
                                oldItem.photoUri == newItem.photoUri
                    oldItem is GroupButton && newItem is GroupButton -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Every listener starts as a no-op, so clicks do nothing until the owner assigns them.
     */
    var onGroupClickedListener: (GroupEntity) -> Unit = {}
    var onViewGroupClickedListener: (Long) -> Unit = {}
    var onEditGroupClickedListener: (Long) -> Unit = {}
    var onContactClickedListener: (Contact) -> Unit = {}
    var onCallContactClickedListener: (Contact) -> Unit = {}
    var onSmsContactClickedListener: (Contact) -> Unit = {}
    var onSmsGroupClickedListener: (GroupEntity) -> Unit = {}
    var onEmailGroupClickedListener: (GroupEntity) -> Unit = {}

    /**
     * TYPE_CONTACT and any unknown code fall through to the contact layout, matching the else
     * branch in getViewHolder.
     */
    override fun getViewBinding(viewType: Int): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> ViewBinding = when (viewType) {
        TYPE_GROUP -> ItemGroupBinding::inflate
        TYPE_GROUP_BUTTONS -> ItemGroupButtonsBinding::inflate
        else -> ItemGroupContactMainBinding::inflate
    }

    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding) = when (viewType) {
        TYPE_GROUP -> GroupViewHolder(viewBinding)
        TYPE_GROUP_BUTTONS -> GroupButtonViewHolder(viewBinding)
        else -> ContactViewHolder(viewBinding)
    }

    /**
     * Example: entries [GroupEntity, Contact, Contact, GroupButton] give types 0, 1, 1, 2. Any
     * other class, not only Contact, becomes a contact row.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is GroupEntity -> TYPE_GROUP
        is GroupButton -> TYPE_GROUP_BUTTONS
        else -> TYPE_CONTACT
    }

    inner class GroupViewHolder(
        viewBinding: ViewBinding
    ) : ViewBindingViewHolder<Any, ItemGroupBinding>(viewBinding) {

        init {
            // Listeners are set once per holder rather than in setData, because holders are reused
            // across positions while the entry is looked up per click.
            itemView.setOnClickListenerWithDoubleClickCheck {
                // The cast goes through `GroupEntity?`, so another item type here throws
                // ClassCastException instead of returning. The elvis only catches a missing item, as
                // at NO_POSITION while the row is being removed.
                val group = currentList.getOrNull(bindingAdapterPosition) as GroupEntity? ?: return@setOnClickListenerWithDoubleClickCheck
                onGroupClickedListener(group)
            }

            // The message and email icons pass the whole group, not just its id.
            binding.ivMessage.setOnClickListenerWithDoubleClickCheck {
                val group = currentList.getOrNull(bindingAdapterPosition) as GroupEntity? ?: return@setOnClickListenerWithDoubleClickCheck
                onSmsGroupClickedListener(group)
            }

            binding.ivEmail.setOnClickListenerWithDoubleClickCheck {
                val group = currentList.getOrNull(bindingAdapterPosition) as GroupEntity? ?: return@setOnClickListenerWithDoubleClickCheck
                onEmailGroupClickedListener(group)
            }
        }

        override fun setData(data: Any) {
            // An entry that is not a group leaves the row showing whatever it was last bound to.
            data as? GroupEntity ?: return

            val groupColor = sharedPreferences.getColor(data.colorKey, null)
            binding.vAvatar.setAvatarInfo(data.photo, data.name, groupColor)
            // The title is built from group_name_format with the name and the member count, so a
            // group with three contact ids gets 3 as the second argument.
            binding.tvName.text = itemView.context.getString(
                R.string.group_name_format,
                data.name,
                data.contactIds.size
            )
        }
    }

    inner class ContactViewHolder(
        viewBinding: ViewBinding
    ) : ViewBindingViewHolder<Any, ItemGroupContactMainBinding>(viewBinding) {

        init {
            itemView.setOnClickListenerWithDoubleClickCheck {
                // Here the safe cast means an entry of another type ends the click quietly, with
                // no exception.
                val contact = currentList.getOrNull(bindingAdapterPosition) as? Contact ?: return@setOnClickListenerWithDoubleClickCheck
                onContactClickedListener(contact)
            }

            binding.ivCall.setOnClickListenerWithDoubleClickCheck {
                val contact = currentList.getOrNull(bindingAdapterPosition) as? Contact ?: return@setOnClickListenerWithDoubleClickCheck
                onCallContactClickedListener(contact)
            }

            binding.ivMessage.setOnClickListenerWithDoubleClickCheck {
                val contact = currentList.getOrNull(bindingAdapterPosition) as? Contact ?: return@setOnClickListenerWithDoubleClickCheck
                onSmsContactClickedListener(contact)
            }
        }

        override fun setData(data: Any) {
            data as? Contact ?: return
            binding.tvName.text = data.nameToDisplay
            val contactColor = sharedPreferences.getColor(data.colorKey, null)
            binding.vAvatar.setContact(data, contactColor)
        }
    }

    inner class GroupButtonViewHolder(
        viewBinding: ViewBinding
    ) : ViewBindingViewHolder<Any, ItemGroupButtonsBinding>(viewBinding) {

        init {
            // A button row carries only a groupId, so both buttons report that id rather than a
            // GroupEntity.
            binding.tvViewGroup.setOnClickListenerWithDoubleClickCheck {
                val groupButton = currentList.getOrNull(bindingAdapterPosition) as? GroupButton ?: return@setOnClickListenerWithDoubleClickCheck
                onViewGroupClickedListener(groupButton.groupId)
            }

            binding.tvEditGroup.setOnClickListenerWithDoubleClickCheck {
                val groupButton = currentList.getOrNull(bindingAdapterPosition) as? GroupButton ?: return@setOnClickListenerWithDoubleClickCheck
                onEditGroupClickedListener(groupButton.groupId)
            }
        }

        /**
         * Nothing is bound per item, and the groupId is read only when a button is clicked.
         */
        override fun setData(data: Any) {}
    }
}
