/*
 * Holds one email address with a numeric type code and a label.
 */
package com.dp.contact_manager.data.model

data class Email(
    var value: String,
    var type: Int,
    var label: String
)
