/*
 * Wraps a group with a mutable selected flag, false by default.
 */
package com.dp.contact_manager.ui.select_groups

import com.dp.contact_manager.data.db.GroupEntity

data class GroupSelectable(
    val group: GroupEntity,
    var isSelected: Boolean = false
)
