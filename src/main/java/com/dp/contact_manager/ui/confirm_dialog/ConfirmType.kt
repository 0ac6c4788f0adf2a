/*
 * Each confirmation kind carries an integer id that is passed through dialog arguments.
 */
package com.dp.contact_manager.ui.confirm_dialog

enum class ConfirmType(val id: Int) {
    Save(0), Cancel(1), Delete(2), ImportContact(3)
}
