/*
 * Shows groups as rows that the user can tick or untick. updateList wraps each group in a
 * GroupSelectable whose flag comes from a list of ids. A click flips that flag on the item already
 * in currentList, redraws the row and reports the new count through onNumberChanged.
 * getSelectedGroups reads those same items, so it returns the ticks made since the last submitted
 * list.
 */
package com.dp.contact_manager.ui.select_groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.databinding.ItemSelectableContactBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.MySharedPreferences
import java.util.ArrayList
import javax.inject.Inject

class SelectGroupsAdapter @Inject constructor(
    private val sharedPreferences: MySharedPreferences,
) : ViewBindingListAdapter<GroupSelectable>(
    diffCallback = object : DiffUtil.ItemCallback<GroupSelectable>() {
        override fun areItemsTheSame(oldItem: GroupSelectable, newItem: GroupSelectable): Boolean {
            // Rows are matched by group id, so a group keeps its row when a new list is submitted.
            return oldItem.group.id == newItem.group.id
        }

        override fun areContentsTheSame(
            oldItem: GroupSelectable,
            newItem: GroupSelectable
        ): Boolean {
            // Only the selection flag is compared, so a matched row is redrawn when its tick state
            // differs.
            return oldItem.isSelected == newItem.isSelected
        }

    }
) {

    // Called after each click with the number of ticked groups, for example 2 after ticking a
    // second group; it is skipped while null.
    var onNumberChanged: ((numberSelected: Int) -> Unit)? = null

    // Ids are compared as Int, so a group with id 7L starts ticked when groupIds contains 7. Each
    // call builds new items, which drops any ticks made on the old list.
    fun updateList(listGroup: List<GroupEntity>, groupIds: ArrayList<Int>) {
        submitList(
            listGroup.map {
                GroupSelectable(
                    group = it,
                    isSelected = groupIds.contains(it.id.toInt())
                )
            }
        )
    }

    // Returns the ticked groups in list order, or an empty list if none are ticked.
    fun getSelectedGroups(): List<GroupEntity> {
        return currentList.filter { it.isSelected }.map { it.group }
    }

    override fun getViewBinding(viewType: Int) =
        { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
            ItemSelectableContactBinding.inflate(inflater, parent, attach)
        }

    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding) =
        ViewHolder(viewBinding)

    inner class ViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<GroupSelectable, ItemSelectableContactBinding>(_binding) {
            init {
                // The item is changed in place and not through a new list, so DiffUtil never sees
                // the change.
                itemView.setOnClickListener {
                    // A row being removed can report NO_POSITION, which has no item.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val currentGroupSelectable = getItem(bindingAdapterPosition)
                    currentGroupSelectable.isSelected = !currentGroupSelectable.isSelected
                    // This redraws the row, since the changed item is not submitted again.
                    notifyItemChanged(bindingAdapterPosition)
                    // The count is taken after the toggle, so it already includes this click.
                    onNumberChanged?.invoke(getSelectedGroups().size)
                }
            }
            override fun setData(data: GroupSelectable) {
                // The group's color is looked up in preferences by its colorKey, with null as the
                // fallback.
                val color = sharedPreferences.getColor(data.group.colorKey, null)
                with(binding) {
                    tvCategory.isVisible = false
                    vAvatar.setAvatarInfo(data.group.photo, data.group.name, color)
                    // The group name and the number of contacts in it go into the format string,
                    // for example "Work" with 3 ids.
                    tvName.text =
                        itemView.context.getString(
                            R.string.group_name_format,
                            data.group.name,
                            data.group.contactIds.size
                        )
                    ivCheckBox.setImageResource(
                        if (data.isSelected) R.drawable.ic_checked else R.drawable.ic_check_empty
                    )
                }
            }

        }

}
