/*
 * Declares the content provider authority as a top-level compile-time constant.
 */
package com.dp.contact_manager.util

const val AUTHORITY: String = "com.easycontacts.contacts.organizer.provider"
