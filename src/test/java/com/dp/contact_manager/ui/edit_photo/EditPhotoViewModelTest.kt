/*
 * Tests `EditPhotoViewModel`'s contacts-selected save against `ContactsProvider2` registered in
 * Robolectric. Contacts are inserted and reloaded through a `ContactsRepository`, while the stored
 * photo is read straight from the Data table with a ContentResolver query. Each test builds the
 * view model over the same repository and may feed it an edited bitmap through
 * `filterBitmapLiveData`. It then calls `saveTo`, which blocks until the view model's coroutines
 * have ended.
 */
package com.dp.contact_manager.ui.edit_photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.MySharedPreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.dp.contact_manager.waitOnMainLooper
import com.dp.contact_manager.clearFileProviderRoots
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhotoViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: ContactsRepository

    /**
     * Runs both before and after each test, each time clearing file roots, registering the
     * provider again and building a new repository.
     */
    @Before
    @After
    fun setUp() {
        clearFileProviderRoots()
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        repository = ContactsRepository(context, MySharedPreferences(context))
    }

    /**
     * 16 pixels of one colour fill a 4x4 ARGB_8888 bitmap.
     */
    private fun bitmap(color: Int) = Bitmap.createBitmap(IntArray(16) { color }, 4, 4, Bitmap.Config.ARGB_8888)

    /**
     * Only the photo URI varies between callers. The value `insertContact` returns is narrowed to
     * Int and used as the contact's id everywhere after.
     */
    private fun insertContact(photoUri: String): Int = runBlocking {
        repository.insertContact(
            Contact(
                0, "", "Ann", "", "Zed", "", "", photoUri, ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                "", 0, -1, "", null, "", ArrayList(), Organization("", ""), ArrayList(), ArrayList(), "", ""
            )
        ).toInt()
    }

    /**
     * The non-null assertion makes a contact that cannot be found fail the test at once.
     */
    private fun reload(id: Int) = runBlocking { repository.getContactWithId(id)!! }

    /** The photo row the provider holds for the contact, as stored bytes; null when there is none. */
    private fun storedPhoto(id: Int): ByteArray? = context.contentResolver.query(
        ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Photo.PHOTO),
        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
        arrayOf(id.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE), null
    )!!.use { if (it.moveToFirst()) it.getBlob(0) else null }

    /** Runs the contacts-selected save and waits until its coroutine has finished. */
    private fun saveTo(viewModel: EditPhotoViewModel, contact: Contact) {
        viewModel.onContactsSelected(listOf(contact))
        // `onContactsSelected` launches its work in `viewModelScope`, whose Job lists each
        // unfinished coroutine as a child.
        val scope = viewModel.viewModelScope.coroutineContext[Job]!!
        // When no children remain, the save has ended, whether it worked or not.
        waitOnMainLooper { scope.children.none() }
    }

    @Test
    fun savingAppliesTheEditedPhotoToTheChosenContact() {
        val id = insertContact("")
        // Proves there is no photo row at the start, so the later non-null row comes from the
        // save.
        assertNull(storedPhoto(id))
        val viewModel = EditPhotoViewModel(context, repository)
        viewModel.filterBitmapLiveData.value = bitmap(Color.RED)

        saveTo(viewModel, reload(id))

        assertNotNull(storedPhoto(id))
        assertEquals(true, reload(id).photoUri.isNotEmpty())
    }

    @Test
    fun aFailedSaveLeavesTheContactsPhotoAsItWas() {
        val file = MyFileUtil.getNewPhotoFile(context)
        // The blue bitmap is written to a new photo file, and that file's URI is given to the
        // insert, so the provider holds a photo row before the save.
        MyFileUtil.saveBitmapToFile(bitmap(Color.BLUE), file.absolutePath)
        val id = insertContact(Uri.fromFile(File(file.absolutePath)).toString())
        val before = storedPhoto(id)!!
        // no edited bitmap has arrived, so there is nothing to save
        val viewModel = EditPhotoViewModel(context, repository)

        // The view model never received a `filterBitmapLiveData` value before this save.
        saveTo(viewModel, reload(id))

        // ByteArray equality is by identity, so both sides become lists to compare their contents.
        assertEquals(before.toList(), storedPhoto(id)!!.toList())
    }
}
