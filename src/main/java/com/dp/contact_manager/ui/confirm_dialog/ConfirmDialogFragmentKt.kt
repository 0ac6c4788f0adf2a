@file:JvmName("ConfirmDialogFragmentKt")

package com.dp.contact_manager.ui.confirm_dialog

// Unknown ids fall back to Save.
fun Int.toConfirmType(): ConfirmType {
    // Linear scan over the four values; the first matching id wins.
    ConfirmType.values().forEach {
        if (it.id == this) return it
    }
    return ConfirmType.Save
}
