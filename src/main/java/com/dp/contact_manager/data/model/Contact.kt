package com.dp.contact_manager.data.model

import android.content.Context
import android.graphics.Bitmap
import com.dp.contact_manager.R
import com.dp.contact_manager.util.unmarked
import com.simplemobiletools.commons.models.PhoneNumber
import java.util.Locale

/**
 * A raw contact of the device's contacts provider: id is the raw contact id, contactId the id of
 * the aggregate it belongs to, source the account name.
 */
data class Contact(
    var id: Int,
    var prefix: String,
    var firstName: String,
    var middleName: String,
    var surname: String,
    var suffix: String,
    var nickname: String,
    var photoUri: String,
    var phoneNumbers: ArrayList<PhoneNumber>,
    var emails: ArrayList<Email>,
    var addresses: ArrayList<Address>,
    var events: ArrayList<Event>,
    var source: String,
    var starred: Int,
    var contactId: Int,
    var thumbnailUri: String,
    var photo: Bitmap?,
    var notes: String,
    var groups: ArrayList<Group>,
    var organization: Organization,
    var websites: ArrayList<String>,
    var IMs: ArrayList<String>,
    var mimetype: String,
    var ringtone: String?
) : Comparable<Contact> {

    /**
     * The sort mode is shared by every Contact, so changing it reorders every list on its next
     * sort.
     */
    companion object {
        const val SORT_BY_FIRST_NAME = 128
        const val SORT_BY_MIDDLE_NAME = 256
        const val SORT_BY_SURNAME = 512
        const val SORT_BY_FULL_NAME = 65536

        /** The field compareTo orders by; one of the SORT_BY_ flags. */
        private var sorting = SORT_BY_FULL_NAME

        /**
         * Any value other than the first, middle or surname flag, SORT_BY_FULL_NAME included,
         * orders by nameToDisplay.
         */
        fun setSorting(sortBy: Int) {
            sorting = sortBy
        }
    }

    /** Prefix, first, middle and last name, then suffix; else the company, e-mail or number. */
    val nameToDisplay: String
        get() {
            // Blank parts are dropped and the rest trimmed, so " Ann ", "", "Lee" gives "Ann Lee".
            val fullName = listOf(prefix, firstName, middleName, surname, suffix)
                .filter { it.isNotBlank() }
                .joinToString(" ") { it.trim() }
            return when {
                fullName.isNotEmpty() -> fullName
                organization.company.isNotBlank() -> organization.company.trim()
                // The e-mail and number are shown as stored, without trimming.
                emails.isNotEmpty() -> emails.first().value
                phoneNumbers.isNotEmpty() -> phoneNumbers.first().value
                else -> ""
            }
        }

    val isFavorite: Boolean
        get() = starred > 0

    /** Key of the contact's avatar colour, like GroupEntity's "g" key; id 7 gives "c7". */
    val colorKey: String
        get() = "c$id"

    /** The upper-case initial that heads the contact's letter section; "#" for a non-letter. */
    fun getFirstChar(context: Context): String {
        // An empty sort name yields the n_a string rather than a letter or "#".
        val first = sortName().firstOrNull() ?: return context.getString(R.string.n_a)
        return if (first.isLetter()) first.uppercase(Locale.getDefault()) else "#"
    }

    private fun sortName(): String {
        val name = when (sorting) {
            SORT_BY_FIRST_NAME -> firstName
            SORT_BY_MIDDLE_NAME -> middleName
            SORT_BY_SURNAME -> surname
            else -> ""
        }.trim()
        // An empty chosen field falls back to the display name, so a contact with no surname still
        // sorts by some name.
        return name.ifEmpty { nameToDisplay }
    }

    /**
     * Orders by the field chosen with setSorting, falling back to the display name when that field
     * is empty. Names starting with a letter come first, compared without case and Vietnamese tone
     * marks; ties keep id order.
     */
    override fun compareTo(other: Contact): Int {
        // Both names go through the same lower-casing and mark removal, so only those forms are
        // compared.
        val name = sortName().lowercase(Locale.getDefault()).unmarked()
        val otherName = other.sortName().lowercase(Locale.getDefault()).unmarked()
        val startsWithLetter = name.firstOrNull()?.isLetter() == true
        val otherStartsWithLetter = otherName.firstOrNull()?.isLetter() == true
        return when {
            // Names starting with a letter come before those starting with a digit, a symbol or
            // nothing at all.
            startsWithLetter && !otherStartsWithLetter -> -1
            !startsWithLetter && otherStartsWithLetter -> 1
            // Equal names fall back to id, so two contacts compare as 0 only when their ids match.
            name != otherName -> name.compareTo(otherName)
            else -> id.compareTo(other.id)
        }
    }
}
