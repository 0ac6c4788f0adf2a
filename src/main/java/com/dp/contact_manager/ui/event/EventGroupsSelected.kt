/*
 * Event wrapping a list of GroupEntity rows, compared by value as a data class.
 */
package com.dp.contact_manager.ui.event

import com.dp.contact_manager.data.db.GroupEntity

data class EventGroupsSelected(val groups: List<GroupEntity>)
