/*
 * Holds one contact event as a string value plus a numeric type.
 */
package com.dp.contact_manager.data.model

data class Event(
    var value: String,
    var type: Int,
)
