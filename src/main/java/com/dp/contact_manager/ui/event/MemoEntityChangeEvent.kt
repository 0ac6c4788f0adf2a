/*
 * Three memo change events: updated and deleted carry a Long id, and added carries none.
 */
package com.dp.contact_manager.ui.event

sealed class MemoEntityChangeEvent {
    class MemoEntityAdded : MemoEntityChangeEvent()
    class MemoEntityUpdated(val id: Long) : MemoEntityChangeEvent()
    class MemoEntityDeleted(val id: Long) : MemoEntityChangeEvent()
}
