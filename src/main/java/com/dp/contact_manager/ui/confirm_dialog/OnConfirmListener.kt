/*
 * Receives which confirmation type the user accepted or declined.
 */
package com.dp.contact_manager.ui.confirm_dialog

interface OnConfirmListener {
    fun onPositiveClicked(type: ConfirmType)
    fun onNegativeClicked(type: ConfirmType)
}
