/*
 * Callback pair a save dialog invokes from its two choice buttons.
 */
package com.dp.contact_manager.ui.dialog_save

interface OnSaveListener{
    fun onPositiveClicked()
    fun onNegativeClicked()
}
