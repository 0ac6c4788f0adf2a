/*
 * Holds the fixed content provider authority string as a compile-time constant.
 */
package com.dp.contact_manager.util

class AppConstant {
    companion object {
        const val AUTHORITY: String="com.easycontacts.contacts.organizer.provider"
    }
}
