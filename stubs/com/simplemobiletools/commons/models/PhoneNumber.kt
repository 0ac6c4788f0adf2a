// Stand-in for the simplemobiletools commons library (not served): the phone number model the app
// stores in Contact.phoneNumbers.
package com.simplemobiletools.commons.models

data class PhoneNumber(
    var value: String,
    var type: Int,
    var label: String,
    var normalizedNumber: String,
    var isPrimary: Boolean = false
)
