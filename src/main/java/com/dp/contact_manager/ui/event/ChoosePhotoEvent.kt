/*
 * Photo events: one carries a photo path string, the other a contact id.
 */
package com.dp.contact_manager.ui.event

sealed class ChoosePhotoEvent {

    class PhotoChange(val photoPath: String) : ChoosePhotoEvent()

    class AssignPhoto(val contactId: Int) : ChoosePhotoEvent()
}
