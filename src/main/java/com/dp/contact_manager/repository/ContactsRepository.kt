/*
 * Suspend functions switch to the IO dispatcher and talk to the contacts provider through the
 * context's ContentResolver. Reads go through queryContacts, which lists non-deleted raw contacts
 * first and then fills them from their data rows. Writes build a batch of
 * ContentProviderOperations from dataRows and apply it in one call; photos are written by a
 * separate insert once the raw contact id is known. Contact.id is used throughout as the raw
 * contact id, and assignColors keeps per-contact colours in MySharedPreferences.
 */
package com.dp.contact_manager.repository

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.ContactSource
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.simple_manager.PhotoStatus
import com.simplemobiletools.commons.extensions.random
import com.simplemobiletools.commons.models.PhoneNumber
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reads and writes the device's contacts through Android's contacts provider: one Contact per raw
 * contact, with its names, phones, e-mails, note, organisation and photo held in data rows.
 */
@Singleton
class ContactsRepository @Inject constructor(
    private val context: Context,
    private val sharedPreferences: MySharedPreferences
) {
    private val resolver get() = context.contentResolver

    /** Every contact, in the order Contact.setSorting chose; each gets a colour on first sight. */
    suspend fun getContacts(): List<Contact> = withContext(Dispatchers.IO) {
        // Colours are assigned on the unsorted list; assignColors only writes preferences and does
        // not reorder it.
        val contacts = queryContacts(null)
        assignColors(contacts)
        contacts.sorted()
    }

    suspend fun getContactWithId(id: Int): Contact? = withContext(Dispatchers.IO) {
        queryContacts(id).firstOrNull()
    }

    /** The accounts that hold contacts, the most used first. */
    suspend fun getAllContactSources(): List<ContactSource> = withContext(Dispatchers.IO) {
        val sources = LinkedHashMap<String, ContactSource>()
        resolver.query(
            RawContacts.CONTENT_URI,
            arrayOf(RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE),
            "${RawContacts.DELETED} = 0", null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null account name or type becomes an empty string, so contacts with neither
                // share one source keyed ":".
                val name = cursor.getString(0) ?: ""
                val type = cursor.getString(1) ?: ""
                // Keyed by name and type together, so one name under two account types gives two
                // sources.
                val source = sources.getOrPut("$name:$type") { ContactSource(name, type, name) }
                source.count++
            }
        }
        // Counts are per raw contact; e.g. three raw contacts in A and one in B put A first, and
        // the stable sort keeps ties in the order sources were first seen.
        sources.values.sortedByDescending { it.count }
    }

    suspend fun addFavorites(contacts: ArrayList<Contact>) = setStarred(contacts, 1)

    suspend fun removeFavorites(contacts: ArrayList<Contact>) = setStarred(contacts, 0)

    suspend fun deleteContact(contact: Contact) = withContext(Dispatchers.IO) {
        // Deletes the raw contact whose id is contact.id and returns the provider's count of
        // deleted rows.
        resolver.delete(ContentUris.withAppendedId(RawContacts.CONTENT_URI, contact.id.toLong()), null, null)
    }

    /** Inserts the contact with its data rows and returns the new raw contact id. */
    suspend fun insertContact(contact: Contact): Long = withContext(Dispatchers.IO) {
        val operations = ArrayList<ContentProviderOperation>()
        // With no source both account columns are null; otherwise the type comes from the first
        // source with that name, or is null if none matches, which re-reads all raw contacts on
        // each insert.
        val accountType = if (contact.source.isEmpty()) null
        else getAllContactSources().firstOrNull { it.name == contact.source }?.type
        // Must stay at index 0: the data-row inserts below back-reference result 0 for their raw
        // contact id, and the new id is read from results[0].
        operations.add(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_NAME, contact.source.ifEmpty { null })
                .withValue(RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(RawContacts.STARRED, contact.starred)
                .build()
        )
        dataRows(contact).forEach {
            operations.add(
                ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValues(it)
                    .build()
            )
        }
        val results = resolver.applyBatch(ContactsContract.AUTHORITY, operations)
        val newId = ContentUris.parseId(results[0].uri!!)
        // Written after the batch because savePhoto needs the new raw id; if the image cannot be
        // decoded the contact is simply left without a photo.
        if (contact.photoUri.isNotEmpty()) {
            savePhoto(newId, contact.photoUri)
        }
        newId
    }

    /**
     * Rewrites the contact's names, phones, e-mails, note and organisation, and its photo as
     * photoStatus tells.
     */
    suspend fun updateContact(contact: Contact, photoStatus: PhotoStatus) = withContext(Dispatchers.IO) {
        val rawId = contact.id.toLong()
        val operations = ArrayList<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation.newUpdate(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId))
                .withValue(RawContacts.STARRED, contact.starred)
                .build()
        )
        // One placeholder per edited kind, e.g. six kinds give "?,?,?,?,?,?"; the arguments are
        // the raw id followed by the kinds, matching the placeholders' order.
        val mimetypes = EDITED_MIMETYPES.joinToString(",") { "?" }
        // The delete comes before the inserts in the same batch, so old rows of these kinds go
        // before the new ones land; reversed, the new rows would be wiped. Photo rows are not
        // among these kinds and survive.
        operations.add(
            ContentProviderOperation.newDelete(Data.CONTENT_URI)
                .withSelection(
                    "${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} IN ($mimetypes)",
                    arrayOf(rawId.toString(), *EDITED_MIMETYPES)
                )
                .build()
        )
        dataRows(contact).forEach {
            operations.add(
                ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValue(Data.RAW_CONTACT_ID, rawId)
                    .withValues(it)
                    .build()
            )
        }
        resolver.applyBatch(ContactsContract.AUTHORITY, operations)
        // Photos are handled outside the batch: added or changed re-saves from contact.photoUri,
        // removed deletes the photo row, unchanged leaves it as it is.
        when (photoStatus) {
            PhotoStatus.PHOTO_ADDED, PhotoStatus.PHOTO_CHANGED -> savePhoto(rawId, contact.photoUri)
            PhotoStatus.PHOTO_REMOVED -> deletePhoto(rawId)
            PhotoStatus.PHOTO_UNCHANGED -> Unit
        }
    }

    /**
     * One STARRED update per contact in a single batch; starred is 1 for adding favourites and 0
     * for removing them.
     */
    private suspend fun setStarred(contacts: ArrayList<Contact>, starred: Int) = withContext(Dispatchers.IO) {
        val operations = ArrayList<ContentProviderOperation>()
        contacts.forEach {
            operations.add(
                ContentProviderOperation.newUpdate(ContentUris.withAppendedId(RawContacts.CONTENT_URI, it.id.toLong()))
                    .withValue(RawContacts.STARRED, starred)
                    .build()
            )
        }
        resolver.applyBatch(ContactsContract.AUTHORITY, operations)
    }

    /** All contacts, or only the one with raw contact id rawId. */
    private fun queryContacts(rawId: Int?): ArrayList<Contact> {
        val contacts = LinkedHashMap<Int, Contact>()
        // The same argument array serves both queries, so the raw contact id is the last
        // placeholder in each.
        val idArgs = if (rawId != null) arrayOf(rawId.toString()) else emptyArray()
        resolver.query(
            RawContacts.CONTENT_URI,
            arrayOf(RawContacts._ID, RawContacts.CONTACT_ID, RawContacts.ACCOUNT_NAME, RawContacts.STARRED),
            "${RawContacts.DELETED} = 0" + if (rawId != null) " AND ${RawContacts._ID} = ?" else "",
            idArgs, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                // Keyed by raw contact id so the second query can match data rows to contacts;
                // insertion order carries into the returned list.
                contacts[id] = emptyContact(id, cursor.getInt(1), cursor.getString(2) ?: "", cursor.getInt(3))
            }
        }
        if (contacts.isEmpty()) return ArrayList()

        val mimetypes = READ_MIMETYPES.joinToString(",") { "?" }
        // Without rawId every data row of these kinds is read and those of unlisted raw contacts
        // are dropped below; the arguments are the mimetypes and then the optional id, as the
        // placeholders expect.
        val idFilter = if (rawId != null) " AND ${Data.RAW_CONTACT_ID} = ?" else ""
        resolver.query(
            Data.CONTENT_URI,
            arrayOf(
                Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3,
                Data.DATA4, Data.DATA5, Data.DATA6, Data.IS_PRIMARY
            ),
            "${Data.MIMETYPE} IN ($mimetypes)$idFilter", READ_MIMETYPES + idArgs, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Skips data rows whose raw contact was not listed, such as those marked deleted.
                val contact = contacts[cursor.getInt(0)] ?: continue
                fun text(index: Int) = cursor.getString(index) ?: ""
                when (cursor.getString(1)) {
                    // Indices 3 to 7 are DATA2 to DATA6, which for a structured name hold given,
                    // family, prefix, middle and suffix; a second name row overwrites the first.
                    CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        contact.firstName = text(3)
                        contact.surname = text(4)
                        contact.prefix = text(5)
                        contact.middleName = text(6)
                        contact.suffix = text(7)
                    }
                    CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> contact.nickname = text(2)
                    // For phones index 2 is the number, 3 the type, 4 the label, 5 the normalized
                    // number and 8 IS_PRIMARY as a boolean; each row adds one entry.
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.phoneNumbers.add(
                        PhoneNumber(text(2), cursor.getInt(3), text(4), text(5), cursor.getInt(8) != 0)
                    )
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE ->
                        contact.emails.add(Email(text(2), cursor.getInt(3), text(4)))
                    CommonDataKinds.Note.CONTENT_ITEM_TYPE -> contact.notes = text(2)
                    // Company from DATA1 at index 2, title from DATA4 at index 5.
                    CommonDataKinds.Organization.CONTENT_ITEM_TYPE ->
                        contact.organization = Organization(text(2), text(5))
                    // The photo bytes are not read here; photoUri points at the raw contact's
                    // display photo, which can be opened as a stream.
                    CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> contact.photoUri = Uri.withAppendedPath(
                        ContentUris.withAppendedId(RawContacts.CONTENT_URI, contact.id.toLong()),
                        RawContacts.DisplayPhoto.CONTENT_DIRECTORY
                    ).toString()
                }
            }
        }
        return ArrayList(contacts.values)
    }

    /**
     * Only raw id, contact id, account name and starred are known after the first query; every
     * other field starts empty or null for the data rows to fill.
     */
    private fun emptyContact(id: Int, contactId: Int, source: String, starred: Int) = Contact(
        id, "", "", "", "", "", "", "", ArrayList(), ArrayList(), ArrayList(), ArrayList(),
        source, starred, contactId, "", null, "", ArrayList(), Organization("", ""),
        ArrayList(), ArrayList(), "", null
    )

    /** The data rows of the kinds this app edits, without their raw contact id. */
    private fun dataRows(contact: Contact): List<android.content.ContentValues> {
        val rows = ArrayList<android.content.ContentValues>()
        // Builds a row from its mimetype and pairs and adds it to rows as a side effect; values
        // must be Int, String or null, since anything else fails the String cast.
        fun row(mimetype: String, vararg values: Pair<String, Any?>) = android.content.ContentValues().apply {
            put(Data.MIMETYPE, mimetype)
            values.forEach { (key, value) ->
                when (value) {
                    is Int -> put(key, value)
                    else -> put(key, value as String?)
                }
            }
        }.also { rows.add(it) }

        // The name row is written even when every name part is empty, unlike the nickname, note
        // and organisation rows.
        row(
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredName.DISPLAY_NAME to contact.nameToDisplay,
            CommonDataKinds.StructuredName.PREFIX to contact.prefix,
            CommonDataKinds.StructuredName.GIVEN_NAME to contact.firstName,
            CommonDataKinds.StructuredName.MIDDLE_NAME to contact.middleName,
            CommonDataKinds.StructuredName.FAMILY_NAME to contact.surname,
            CommonDataKinds.StructuredName.SUFFIX to contact.suffix
        )
        if (contact.nickname.isNotEmpty()) {
            row(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.NAME to contact.nickname)
        }
        contact.phoneNumbers.forEach {
            // IS_PRIMARY and IS_SUPER_PRIMARY both follow isPrimary; there is one row per phone
            // here and one per e-mail below.
            row(
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER to it.value,
                CommonDataKinds.Phone.NORMALIZED_NUMBER to it.normalizedNumber,
                CommonDataKinds.Phone.TYPE to it.type,
                CommonDataKinds.Phone.LABEL to it.label,
                Data.IS_PRIMARY to if (it.isPrimary) 1 else 0,
                Data.IS_SUPER_PRIMARY to if (it.isPrimary) 1 else 0
            )
        }
        contact.emails.forEach {
            row(
                CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.ADDRESS to it.value,
                CommonDataKinds.Email.TYPE to it.type,
                CommonDataKinds.Email.LABEL to it.label
            )
        }
        if (contact.notes.isNotEmpty()) {
            row(CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE to contact.notes)
        }
        if (contact.organization.isNotEmpty()) {
            row(
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.COMPANY to contact.organization.company,
                CommonDataKinds.Organization.TITLE to contact.organization.jobPosition
            )
        }
        return rows
    }

    /** Stores the picture at photoUri, scaled to at most PHOTO_SIZE pixels a side, as the photo. */
    private fun savePhoto(rawId: Long, photoUri: String) {
        // A missing stream, an undecodable image or a thrown exception all return here without
        // touching the stored photo.
        val bitmap = try {
            resolver.openInputStream(Uri.parse(photoUri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: return
        // Only scales down: 1440x960 gives 720/1440 = 0.5, so 720x480, while 300x200 gives min(1,
        // 2.4) = 1 and keeps its size.
        val scale = minOf(1f, PHOTO_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height))
        // maxOf(1, ...) keeps very thin images valid, e.g. 7200x5 scales by 0.1 to 720x0, raised
        // to 720x1.
        val scaled = Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
        )
        val bytes = ByteArrayOutputStream().use {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }
        // The old photo row is removed first so the raw contact keeps a single photo row, marked
        // super-primary.
        deletePhoto(rawId)
        resolver.insert(Data.CONTENT_URI, android.content.ContentValues().apply {
            put(Data.RAW_CONTACT_ID, rawId)
            put(Data.MIMETYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
            put(Data.IS_SUPER_PRIMARY, 1)
            put(CommonDataKinds.Photo.PHOTO, bytes)
        })
    }

    private fun deletePhoto(rawId: Long) {
        resolver.delete(
            Data.CONTENT_URI,
            "${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?",
            arrayOf(rawId.toString(), CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
        )
    }

    /** Gives every contact without a stored colour a random one from the palette. */
    private fun assignColors(contacts: List<Contact>) {
        val colorMap = sharedPreferences.cachedColorMap
        // Only contacts whose colorKey has no entry get a colour; if all have one, preferences are
        // not written.
        val missing = contacts.filter { !colorMap.containsKey(it.colorKey) }
        if (missing.isEmpty()) return
        // Works on a copy stored with one updateColorMap call; contacts sharing a colorKey end up
        // with the colour drawn last.
        val updated = HashMap(colorMap)
        missing.forEach {
            updated[it.colorKey] = sharedPreferences.colors[(0 until sharedPreferences.colors.size).random()].toInt()
        }
        sharedPreferences.updateColorMap(updated)
    }

    companion object {
        private const val PHOTO_SIZE = 720

        /**
         * The kinds updateContact deletes and rewrites; photo is left out so edits keep the stored
         * photo unless photoStatus says otherwise.
         */
        private val EDITED_MIMETYPES = arrayOf(
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE
        )

        private val READ_MIMETYPES = EDITED_MIMETYPES + CommonDataKinds.Photo.CONTENT_ITEM_TYPE
    }
}
