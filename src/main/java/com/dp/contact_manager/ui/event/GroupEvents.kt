/*
 * Three group event kinds with no fields, so receivers tell them apart only by type.
 */
package com.dp.contact_manager.ui.event

sealed class GroupEvents {
    class GroupUpdated : GroupEvents()
    class NewGroupAdded : GroupEvents()
    class GroupDeleted : GroupEvents()
}
