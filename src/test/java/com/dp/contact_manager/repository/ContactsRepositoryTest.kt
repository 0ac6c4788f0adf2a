/*
 * Tests ContactsRepository against a real contacts provider that Robolectric registers before each
 * test, so each test works on its own address book. setUp builds MySharedPreferences and the
 * repository from the application context. Each test inserts contacts built by the contact helper,
 * then reads them back through getContacts and getContactWithId. It also checks updates,
 * favourites, deletion, photo handling and the sort orders, and the assertions show what survives
 * each write.
 */
package com.dp.contact_manager.repository

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.RuntimeEnvironment
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.simple_manager.PhotoStatus
import com.simplemobiletools.commons.models.PhoneNumber
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsRepositoryTest {
    private lateinit var preferences: MySharedPreferences
    private lateinit var repository: ContactsRepository

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        preferences = MySharedPreferences(context)
        repository = ContactsRepository(context, preferences)
    }

    /**
     * Contact.setSorting is process-wide, so the order a test picks would otherwise carry into the
     * next test's getContacts results.
     */
    @After
    fun resetSorting() = Contact.setSorting(Contact.SORT_BY_FULL_NAME)

    /**
     * Builds a new contact (id 0) with one phone, one email, a note and a company; every other
     * field is empty. The phone's normalized form keeps only its digits, so "555 0101" becomes
     * "5550101".
     */
    private fun contact(first: String, last: String, phone: String, email: String, note: String, company: String) =
        Contact(
            0, "", first, "", last, "", "", "",
            arrayListOf(PhoneNumber(phone, 2, "", phone.filter { it.isDigit() })),
            arrayListOf(Email(email, 1, "")), ArrayList(), ArrayList(), "", 0, -1, "", null,
            note, ArrayList(), Organization(company, ""), ArrayList(), ArrayList(), "", ""
        )

    @Test
    fun insertedContactsReadBackAndUpdate() = runBlocking {
        // insertContact returns the new contact's id as a Long. getContactWithId takes an Int,
        // hence the toInt calls.
        val annId = repository.insertContact(contact("Ann", "Zed", "555 0101", "ann@x.org", "met at work", "Acme"))
        repository.insertContact(contact("Bob", "Young", "555 0202", "bob@x.org", "", ""))

        val contacts = repository.getContacts()
        // Display names join first and last name, and the list comes back in full-name order, so
        // Ann comes before Bob.
        assertEquals(listOf("Ann Zed", "Bob Young"), contacts.map { it.nameToDisplay })
        val ann = repository.getContactWithId(annId.toInt())!!
        assertEquals("555 0101", ann.phoneNumbers.single().value)
        assertEquals("5550101", ann.phoneNumbers.single().normalizedNumber)
        assertEquals("ann@x.org", ann.emails.single().value)
        assertEquals("met at work", ann.notes)
        assertEquals("Acme", ann.organization.company)
        // every listed contact got an avatar colour
        contacts.forEach { assertNotNull(preferences.getColor(it.colorKey, null)) }

        ann.firstName = "Anna"
        // The new number is flagged primary. The read-back after the update shows flags per number
        // in insertion order: the old number is false and the new one true.
        ann.phoneNumbers.add(PhoneNumber("555 0303", 2, "", "5550303", isPrimary = true))
        // An organization of two empty strings makes the update clear it. The notes, left
        // unchanged, are still there afterwards.
        ann.organization = Organization("", "")
        repository.updateContact(ann, PhotoStatus.PHOTO_UNCHANGED)
        val updated = repository.getContactWithId(annId.toInt())!!
        assertEquals("Anna Zed", updated.nameToDisplay)
        assertEquals(listOf(false, true), updated.phoneNumbers.map { it.isPrimary })
        assertTrue(updated.organization.isEmpty())
        assertEquals("met at work", updated.notes)
    }

    @Test
    fun favouriteUnfavouriteAndDelete() = runBlocking {
        val id = repository.insertContact(contact("Cy", "Ash", "1", "c@x.org", "", "")).toInt()
        val cy = repository.getContactWithId(id)!!
        assertFalse(cy.isFavorite)

        // Favourite state is re-read from the provider after each call rather than taken from the
        // cy object in memory.
        repository.addFavorites(arrayListOf(cy))
        assertTrue(repository.getContactWithId(id)!!.isFavorite)
        repository.removeFavorites(arrayListOf(cy))
        assertFalse(repository.getContactWithId(id)!!.isFavorite)

        repository.deleteContact(cy)
        // A deleted contact's id yields null, not an exception, and the contact no longer appears
        // in getContacts.
        assertNull(repository.getContactWithId(id))
        assertTrue(repository.getContacts().isEmpty())
    }

    @Test
    fun photoIsAddedFromAFileAndRemoved() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The photo is a real 40×30 bitmap written to a file from MyFileUtil, so the repository
        // has image data to store.
        val file = MyFileUtil.getNewPhotoFile(context)
        MyFileUtil.saveBitmapToFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file.absolutePath)
        val id = repository.insertContact(contact("Pia", "Lo", "1", "p@x.org", "", "")).toInt()
        val pia = repository.getContactWithId(id)!!
        // A contact without a photo reports an empty photoUri rather than null.
        assertEquals("", pia.photoUri)

        pia.photoUri = Uri.fromFile(file).toString()
        // PHOTO_ADDED takes the file URI set on the contact. The URI read back afterwards opens
        // through the content resolver, and its bytes decode as a bitmap.
        repository.updateContact(pia, PhotoStatus.PHOTO_ADDED)
        val photoUri = repository.getContactWithId(id)!!.photoUri
        val stored = context.contentResolver.openInputStream(Uri.parse(photoUri))!!.use { it.readBytes() }
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.size))

        // pia still carries the file URI here, yet the photo is cleared, so the PhotoStatus
        // argument decides removal, not photoUri.
        repository.updateContact(pia, PhotoStatus.PHOTO_REMOVED)
        assertEquals("", repository.getContactWithId(id)!!.photoUri)
    }

    @Test
    fun sortsByFirstOrLastName() = runBlocking {
        repository.insertContact(contact("Bea", "Adams", "1", "b@x.org", "", ""))
        repository.insertContact(contact("Abe", "Cole", "2", "a@x.org", "", ""))
        // This nameless contact shows its company as display name. It sorts after the named
        // contacts under both first-name and surname order.
        repository.insertContact(contact("", "", "3", "", "", "9 Lives Inc"))

        Contact.setSorting(Contact.SORT_BY_FIRST_NAME)
        assertEquals(listOf("Abe Cole", "Bea Adams", "9 Lives Inc"), repository.getContacts().map { it.nameToDisplay })
        Contact.setSorting(Contact.SORT_BY_SURNAME)
        val bySurname = repository.getContacts()
        assertEquals(listOf("Bea Adams", "Abe Cole", "9 Lives Inc"), bySurname.map { it.nameToDisplay })
        val context = RuntimeEnvironment.getApplication()
        // getFirstChar gives the initial of the sort key under surname order: A for Adams, C for
        // Cole. For the display name beginning with a digit it gives "#".
        assertEquals(listOf("A", "C", "#"), bySurname.map { it.getFirstChar(context) })
    }
}
