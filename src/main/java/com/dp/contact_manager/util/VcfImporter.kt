/*
 * Parses a whole vCard file on the IO dispatcher, turns each card into a Contact through
 * toContact, and inserts each contact through the ContactsRepository, counting successes and
 * failures as it goes. toContact reads the name, number, e-mail, company, title and note
 * properties, and the two type helpers map the card's TEL and EMAIL type parameters to the Android
 * CommonDataKinds type constants. The outcome is IMPORT_FAIL when the file cannot be read or
 * nothing went in, IMPORT_PARTIAL when only some cards went in, and IMPORT_OK otherwise.
 */
package com.dp.contact_manager.util

import android.app.Activity
import android.provider.ContactsContract.CommonDataKinds
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.repository.ContactsRepository
import com.simplemobiletools.commons.extensions.normalizePhoneNumber
import com.simplemobiletools.commons.models.PhoneNumber
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Imports the cards of a vCard 2.1/3.0 file as new contacts of the given account. A card counts as
 * failed when it holds no name, number, e-mail or company, or when its insert fails.
 */
class VcfImporter(
    val activity: Activity,
    private val contactsRepository: ContactsRepository
) {
    enum class ImportResult {
        IMPORT_FAIL, IMPORT_OK, IMPORT_PARTIAL
    }

    /** Reads the file off the main thread, whichever thread calls it. */
    suspend fun importContacts(path: String, accountName: String): ImportResult = withContext(Dispatchers.IO) {
        val cards = try {
            // The file is parsed fully before any insert, so an exception from opening or parsing
            // it returns IMPORT_FAIL with nothing written; use closes the stream even when parsing
            // throws.
            File(path).inputStream().use { Ezvcard.parse(it).all() }
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext ImportResult.IMPORT_FAIL
        }
        var imported = 0
        var failed = 0
        cards.forEach { card ->
            val contact = toContact(card, accountName)
            // A card with nothing usable never reaches the repository.
            if (contact == null) {
                failed++
                return@forEach
            }
            // Each insert is tried on its own, so one card that throws does not stop the cards
            // after it.
            try {
                contactsRepository.insertContact(contact)
                imported++
            } catch (e: Exception) {
                Timber.e(e)
                failed++
            }
        }
        when {
            // This is checked first, so an empty file (zero cards) and a file whose every card
            // failed both give IMPORT_FAIL. For example, 3 cards with 2 inserted and 1 empty give
            // IMPORT_PARTIAL.
            imported == 0 -> ImportResult.IMPORT_FAIL
            failed > 0 -> ImportResult.IMPORT_PARTIAL
            else -> ImportResult.IMPORT_OK
        }
    }

    /** The card's N (else FN), TEL, EMAIL, ORG, TITLE and NOTE; null when none of them holds data. */
    private fun toContact(card: VCard, accountName: String): Contact? {
        val name = card.structuredName
        var firstName = name?.given.orEmpty()
        val middleName = name?.additionalNames.orEmpty().joinToString(" ")
        val surname = name?.family.orEmpty()
        if (firstName.isEmpty() && middleName.isEmpty() && surname.isEmpty()) {
            // FN is used only when N has no given, additional or family part, and all of its text
            // goes into firstName: FN "Jane Doe" with no N gives firstName "Jane Doe" and an empty
            // surname.
            firstName = card.formattedName?.value.orEmpty()
        }
        // A TEL with neither text nor a URI number is dropped; the normalized form is stored next
        // to the number as written.
        val phoneNumbers = ArrayList(card.telephoneNumbers.mapNotNull { tel ->
            val number = tel.text ?: tel.uri?.number ?: return@mapNotNull null
            PhoneNumber(number, phoneType(tel.types), "", number.normalizePhoneNumber())
        })
        val emails = ArrayList(card.emails.mapNotNull { email ->
            email.value?.let { Email(it, emailType(email.types), "") }
        })
        val organization = Organization(
            card.organization?.values?.firstOrNull().orEmpty(),
            card.titles.firstOrNull()?.value.orEmpty()
        )
        val notes = card.notes.mapNotNull { it.value }.joinToString("\n")
        // Notes, prefixes and suffixes are not in this test, so a card holding only a NOTE still
        // returns null and counts as failed.
        if (firstName.isEmpty() && middleName.isEmpty() && surname.isEmpty() && phoneNumbers.isEmpty() &&
            emails.isEmpty() && organization.isEmpty()
        ) return null

        return Contact(
            0, name?.prefixes.orEmpty().joinToString(" "), firstName, middleName, surname,
            name?.suffixes.orEmpty().joinToString(" "), "", "", phoneNumbers, emails,
            ArrayList(), ArrayList(), accountName, 0, -1, "", null, notes, ArrayList(), organization,
            ArrayList(), ArrayList(), "", null
        )
    }

    /**
     * The order settles cards with several types: CELL wins over everything, so TYPE=CELL,WORK
     * gives TYPE_MOBILE; FAX with HOME gives TYPE_FAX_HOME and any other FAX gives TYPE_FAX_WORK;
     * no type at all gives TYPE_OTHER.
     */
    private fun phoneType(types: List<TelephoneType>) = when {
        TelephoneType.CELL in types -> CommonDataKinds.Phone.TYPE_MOBILE
        TelephoneType.FAX in types && TelephoneType.HOME in types -> CommonDataKinds.Phone.TYPE_FAX_HOME
        TelephoneType.FAX in types -> CommonDataKinds.Phone.TYPE_FAX_WORK
        TelephoneType.HOME in types -> CommonDataKinds.Phone.TYPE_HOME
        TelephoneType.WORK in types -> CommonDataKinds.Phone.TYPE_WORK
        TelephoneType.PAGER in types -> CommonDataKinds.Phone.TYPE_PAGER
        else -> CommonDataKinds.Phone.TYPE_OTHER
    }

    /**
     * HOME is checked before WORK, so an address tagged with both becomes TYPE_HOME.
     */
    private fun emailType(types: List<EmailType>) = when {
        EmailType.HOME in types -> CommonDataKinds.Email.TYPE_HOME
        EmailType.WORK in types -> CommonDataKinds.Email.TYPE_WORK
        else -> CommonDataKinds.Email.TYPE_OTHER
    }
}
