/*
 * Two event kinds: one carries an Int contact id, the other no data.
 */
package com.dp.contact_manager.ui.event

sealed class CalldoradoEvent {
    class ViewContactEvent(val id: Int) : CalldoradoEvent()
    class AddFavoriteEvent : CalldoradoEvent()
}
