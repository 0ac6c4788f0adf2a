/*
 * Hands contact actions to other apps: calling, dialing, e-mailing, copying text, and sharing
 * contacts as a vCard file; it also resolves contact URIs to raw contact ids. Sharing runs through
 * toVCard, writes a vCard 3.0 file into the cache directory and exposes it through FileProvider
 * under AUTHORITY. Every intent is started through launchActivityIntent from the commons library.
 */
package com.dp.contact_manager.util.simple_manager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.util.AUTHORITY
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.extensions.launchActivityIntent
import com.simplemobiletools.commons.models.RadioItem
import androidx.core.content.FileProvider
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.property.StructuredName
import java.io.File

/** Calls the contact's primary number, its only number, or the number the user picks. */
fun startCall(activity: Activity, contact: Contact) {
    val numbers = contact.phoneNumbers
    // A primary number wins, the first one if several are marked; otherwise singleOrNull yields a
    // number only when there is exactly one, so two or more unmarked numbers go to the picker and
    // zero numbers do nothing.
    val number = numbers.firstOrNull { it.isPrimary } ?: numbers.singleOrNull()
    if (number != null) {
        startCallIntent(activity, number.value)
    } else if (numbers.isNotEmpty()) {
        // Each item carries its number string as its value, which the callback casts back to
        // String.
        val items = ArrayList(numbers.mapIndexed { index, it -> RadioItem(index, it.value, it.value) })
        RadioGroupDialog(activity, items, callback = { startCallIntent(activity, it as String) })
    }
}

fun startCallIntent(activity: Activity, number: String) {
    // ACTION_CALL places the call straight away and needs the CALL_PHONE permission; fromParts
    // puts the number in as the scheme-specific part.
    activity.launchActivityIntent(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)))
}

/** Opens the dialer with the number filled in; an empty number opens it blank. */
fun startDialIntent(activity: Activity, number: String) {
    activity.launchActivityIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
}

/** The raw contact id behind a contacts/lookup URI, or -1 when it resolves to no contact. */
fun getLookupUriRawId(context: Context, lookupUri: Uri): Int {
    // Any exception from the lookup is treated like a lookup that found nothing.
    val contactUri = try {
        ContactsContract.Contacts.lookupContact(context.contentResolver, lookupUri)
    } catch (e: Exception) {
        null
    } ?: return -1
    // A resolved lookup URI names a contacts/<id> entry, which the next function turns into a raw
    // id.
    return getContactUriRawId(context, contactUri)
}

/** The first raw contact id of the contact a contacts/<id> URI names, or -1 when there is none. */
fun getContactUriRawId(context: Context, contactUri: Uri): Int {
    val contactId = try {
        // parseId throws when the last path segment is not a number, which gives -1.
        ContentUris.parseId(contactUri)
    } catch (e: Exception) {
        return -1
    }
    // One contact can combine several raw contacts; with no sort order, "first" is whichever row
    // the provider returns first.
    context.contentResolver.query(
        ContactsContract.RawContacts.CONTENT_URI,
        arrayOf(ContactsContract.RawContacts._ID),
        "${ContactsContract.RawContacts.CONTACT_ID} = ?",
        arrayOf(contactId.toString()),
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) return cursor.getInt(0)
    }
    // Reached when the query returns no cursor or no rows.
    return -1
}

fun copyToClipboard(activity: Activity, text: String) {
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The same text serves as the clip's label and as its content.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

fun sendEmailIntent(activity: Activity, address: String) {
    activity.launchActivityIntent(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)))
}

/** Writes the contacts to a vCard file and offers it to the apps that can take it. */
fun shareContacts(activity: Activity, contacts: ArrayList<Contact>) {
    // The file name is fixed, so each share overwrites the file from the previous one.
    val file = File(activity.cacheDir, "contacts.vcf")
    file.outputStream().use { Ezvcard.write(contacts.map { it.toVCard() }).version(VCardVersion.V3_0).go(it) }
    val uri = FileProvider.getUriForFile(activity, AUTHORITY, file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = ContactsContract.Contacts.CONTENT_VCARD_TYPE
        putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without its own access to the
        // cache directory.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    activity.launchActivityIntent(Intent.createChooser(intent, null))
}

/** One e-mail to the first address of every contact that has one. */
fun Context.sendEmailToContacts(contacts: List<Contact>) {
    // Contacts without an e-mail are skipped, and only the first address of each one is used.
    val addresses = contacts.mapNotNull { it.emails.firstOrNull()?.value }
    // The addresses travel in EXTRA_EMAIL; the mailto URI itself stays empty.
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
        launchActivityIntent(this)
    }
}

private fun Contact.toVCard(): VCard {
    val contact = this
    return VCard().apply {
        structuredName = StructuredName().apply {
            given = contact.firstName
            family = contact.surname
            // Empty parts are skipped so the card holds no empty values, while given and family
            // are always set.
            if (contact.middleName.isNotEmpty()) additionalNames.add(contact.middleName)
            if (contact.prefix.isNotEmpty()) prefixes.add(contact.prefix)
            if (contact.suffix.isNotEmpty()) suffixes.add(contact.suffix)
        }
        setFormattedName(contact.nameToDisplay)
        // Numbers and e-mails are written without type parameters, so importing the file with
        // VcfImporter gives them TYPE_OTHER.
        contact.phoneNumbers.forEach { addTelephoneNumber(it.value) }
        contact.emails.forEach { addEmail(it.value) }
        if (contact.organization.company.isNotEmpty()) setOrganization(contact.organization.company)
        if (contact.organization.jobPosition.isNotEmpty()) addTitle(contact.organization.jobPosition)
        // All of the notes go into a single NOTE property.
        if (contact.notes.isNotEmpty()) addNote(contact.notes)
    }
}
