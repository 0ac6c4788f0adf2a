/*
 * Each subclass fixes a ConfirmType and fills in the dialog's title, message and button labels.
 * The strings come from resources through the given Context, so they are resolved once, at
 * construction. ConfirmDialogFragment.newInstance then copies these fields into its argument
 * Bundle.
 */
package com.dp.contact_manager.ui.confirm_dialog

import android.content.Context
import com.dp.contact_manager.R

sealed class ConfirmData(
    val type: ConfirmType,
    val title: String,
    val message: String,
    val positiveText: String,
    val negativeText: String
) {
    /**
     * The note title is passed as a format argument, so the save message names the note being
     * saved.
     */
    class Save(context: Context, noteTitle: String) : ConfirmData(
        ConfirmType.Save,
        context.getString(R.string.dialog_save_now),
        context.getString(R.string.dialog_save_message, noteTitle),
        context.getString(R.string.dialog_yes_save),
        context.getString(R.string.dialog_edit)
    )

    /**
     * The negative button reuses the edit label, so declining a cancel returns the user to
     * editing.
     */
    class Cancel(context: Context) : ConfirmData(
        ConfirmType.Cancel,
        context.getString(R.string.dialog_cancel_title),
        context.getString(R.string.dialog_cancel_message),
        context.getString(R.string.dialog_cancel_yes),
        context.getString(R.string.dialog_edit)
    )

    /**
     * Unlike Save and Cancel, the negative label here is a plain cancel rather than edit.
     */
    class Delete(context: Context) : ConfirmData(
        ConfirmType.Delete,
        context.getString(R.string.dialog_delete),
        context.getString(R.string.dialog_delete_message),
        context.getString(R.string.dialog_yes_delete),
        context.getString(R.string.dialog_cancel)
    )

    class ImportContact(context: Context) : ConfirmData(
        ConfirmType.ImportContact,
        context.getString(R.string.dialog_import),
        context.getString(R.string.dialog_import_message),
        context.getString(R.string.dialog_yes_import),
        context.getString(R.string.dialog_cancel)
    )
}
