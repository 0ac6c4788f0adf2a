/*
 * Describes a contact source; fullIdentifier joins name and type as name:type.
 */
package com.dp.contact_manager.data.model

data class ContactSource(
    var name: String,
    var type: String,
    var publicName: String,
    var count: Int = 0,
) {
    val fullIdentifier get() = "$name:$type"
}
