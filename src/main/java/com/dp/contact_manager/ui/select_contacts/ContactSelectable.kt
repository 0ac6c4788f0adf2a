/*
 * Pairs a contact with a selection flag that can change and starts false.
 */
package com.dp.contact_manager.ui.select_contacts

import com.dp.contact_manager.data.model.Contact

data class ContactSelectable(
    val contact: Contact,
    var isSelected: Boolean = false
)
