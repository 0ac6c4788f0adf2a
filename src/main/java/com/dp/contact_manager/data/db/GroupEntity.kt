package com.dp.contact_manager.data.db

/**
 * The color key is "g" plus id. For example, id 5 gives "g5", and an unsaved id 0 gives "g0".
 */
data class GroupEntity(
    var id: Long = 0,
    var name: String = "",
    var note: String? = null,
    var photo: String? = null,

    // List of contact IDs in the group
    var contactIds: MutableList<String> = mutableListOf()
) {

    // Key used to look up the group's color
    val colorKey: String get() = "g$id"
}
