/*
 * Marker event with no fields, so its type alone is the signal.
 */
package com.dp.contact_manager.ui.event

class EventContactUpdate
