/*
 * Event wrapping a list of Contact objects, compared by value as a data class.
 */
package com.dp.contact_manager.ui.event

import com.dp.contact_manager.data.model.Contact

data class EventAddContactsToFavorite(val contacts: List<Contact>)
