/*
 * Imports vCard text from a cache file through `VcfImporter` into a `ContactsRepository` backed by
 * `ContactsProvider2`. It then reads contacts back to check their fields and the returned
 * `ImportResult`. A mixed file of good and broken cards should give IMPORT_PARTIAL, while one good
 * card gives IMPORT_OK, and a missing path or a file with no card gives IMPORT_FAIL. The last test
 * imports one contact and resolves contact and lookup URIs back to its id.
 */
package com.dp.contact_manager.util

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.util.simple_manager.getContactUriRawId
import com.dp.contact_manager.util.simple_manager.getLookupUriRawId
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VcfImporterTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var repository: ContactsRepository
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        repository = ContactsRepository(context, MySharedPreferences(context))
        // Built without `setup`, so the activity is never moved through its lifecycle.
        activity = Robolectric.buildActivity(Activity::class.java).get()
    }

    /**
     * Every call overwrites the same `in.vcf`. `trimIndent` strips the raw string's shared
     * indentation so each property starts at column zero.
     */
    private fun vcf(text: String) = File(context.cacheDir, "in.vcf").apply { writeText(text.trimIndent()) }.absolutePath

    @Test
    fun twoGoodCardsAndABrokenOneImportAsPartial() = runBlocking {
        // The middle card has bare `N` and `TEL` lines with no values; it is the broken one.
        val path = vcf(
            """
            BEGIN:VCARD
            VERSION:2.1
            N:Doe;Jane;Q;;
            TEL;CELL:+1 555 0100
            EMAIL;WORK:jane@doe.org
            ORG:Doe Ltd
            NOTE:imported
            END:VCARD
            BEGIN:VCARD
            VERSION:3.0
            N
            TEL
            END:VCARD
            BEGIN:VCARD
            VERSION:3.0
            FN:Max Power
            TEL;TYPE=HOME:555-0199
            END:VCARD
            """
        )
        val result = VcfImporter(activity, repository).importContacts(path, "")

        assertEquals(VcfImporter.ImportResult.IMPORT_PARTIAL, result)
        val contacts = repository.getContacts()
        // `N:Doe;Jane;Q` lists family, given and middle names, and it shows as "Jane Q Doe". The
        // broken card adds no contact.
        assertEquals(listOf("Jane Q Doe", "Max Power"), contacts.map { it.nameToDisplay })
        val jane = contacts[0]
        // "+1 555 0100" is normalized without spaces to "+15550100", and `CELL` maps to
        // `TYPE_MOBILE`.
        assertEquals("+15550100", jane.phoneNumbers.single().normalizedNumber)
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, jane.phoneNumbers.single().type)
        assertEquals("jane@doe.org", jane.emails.single().value)
        assertEquals("Doe Ltd", jane.organization.company)
        assertEquals("imported", jane.notes)
    }

    @Test
    fun importResultsForGoodAndUnreadableFiles() = runBlocking {
        val importer = VcfImporter(activity, repository)
        assertEquals(
            VcfImporter.ImportResult.IMPORT_OK,
            importer.importContacts(vcf("BEGIN:VCARD\nVERSION:3.0\nFN:Solo\nEND:VCARD"), "")
        )
        // A path that does not exist and text with no card both give IMPORT_FAIL.
        assertEquals(VcfImporter.ImportResult.IMPORT_FAIL, importer.importContacts("/no/such.vcf", ""))
        assertEquals(VcfImporter.ImportResult.IMPORT_FAIL, importer.importContacts(vcf("not a card"), ""))
    }

    @Test
    fun contactAndLookupUrisResolveToTheRawContact() = runBlocking {
        importerInsert("Lu")
        // `single` also checks that exactly one contact was imported.
        val rawId = repository.getContacts().single().id
        val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, rawId.toString())
        assertEquals(rawId, getContactUriRawId(context, contactUri))
        // The lookup key is "r" followed by the id, e.g. "r1" for id 1, which `getLookupUriRawId`
        // resolves. A key like "nobody" gives -1.
        val lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "r$rawId")
        assertEquals(rawId, getLookupUriRawId(context, lookupUri))
        assertEquals(-1, getLookupUriRawId(context, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "nobody")))
    }

    private suspend fun importerInsert(name: String) =
        VcfImporter(activity, repository).importContacts(vcf("BEGIN:VCARD\nVERSION:3.0\nFN:$name\nEND:VCARD"), "")
}
