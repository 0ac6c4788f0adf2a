/*
 * Drives the photo editor under Robolectric from a written PNG to a saved contact photo.
 * `editAPhoto` registers the contacts provider, inserts a contact and writes a cropped image. It
 * then opens the editor from a plain activity, moves the brightness bar and taps Next. `pick`
 * plays the contact picker's answer by posting on the default EventBus, using the id that
 * `editAPhoto` returned, so it is only called after it. The two tests then check whether the
 * editor finished and whether the contact holds a photo URI.
 */
package com.dp.contact_manager.ui.edit_photo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.R
import com.dp.contact_manager.ui.Screens.contact
import com.dp.contact_manager.ui.Screens.insert
import com.dp.contact_manager.ui.event.EventContactsSelected
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.dp.contact_manager.waitOnMainLooper
import com.dp.contact_manager.clearFileProviderRoots
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditPhotoActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Both annotations sit on one method, so the clearing runs on both sides of every test.
     */
    @Before
    @After
    fun setUp() = clearFileProviderRoots()

    /** Edits a cropped photo as the main screen opens it and taps Next: the editor and a new contact's id. */
    private fun editAPhoto(): Pair<EditPhotoActivity, Int> {
        // Registers `ContactsProvider2` under the ContactsContract authority, so `insert` and
        // `contact` read and write through it.
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        val id = insert("Ann", "Zed", emptyList())
        val photo = File(context.cacheDir, "cropped.png")
        photo.outputStream().use {
            // 64 * 64 pixels of one colour make a 64x64 ARGB_8888 bitmap; PNG is lossless, so the
            // quality of 100 does not change the pixels.
            Bitmap.createBitmap(IntArray(64 * 64) { Color.rgb(200, 100, 50) }, 64, 64, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // as the main screen opens it after a crop
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The opener only starts an intent from `caller`. That intent is taken back from the
        // caller's shadow and used to build the real editor.
        EditPhotoActivity.openEditPhotoActivity(caller, photo.absolutePath, showContactSelection = true)
        val editor = Robolectric.buildActivity(EditPhotoActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val preview = editor.findViewById<ImageView>(R.id.circleImageView)
        // The preview fills in later, so the test waits for a drawable before editing.
        waitOnMainLooper { preview.drawable != null }

        // the Edit tab's brightness bar
        editor.findViewById<android.widget.SeekBar>(R.id.seekbarBrightness).progress = 90
        // Idles the main looper so the progress change is handled before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<View>(R.id.btnNext).performClick()
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(SelectContactActivity::class.java.name, next.component!!.className)
        // The extra is read with a default of true, so this passes only when the flag is present
        // and false.
        assertFalse(next.getBooleanExtra(SelectContactActivity.KEY_ADD_TO_FAVORITE, true))

        return editor to id
    }

    /** The contact picker answers with the chosen contact. */
    private fun pick(id: Int) =
        EventBus.getDefault().post(EventContactsSelected(listOf(contact(id)!!)))

    @Test
    fun thePhotoFromTheAddPhotoButtonGoesToTheContactsPickedNext() {
        val (editor, id) = editAPhoto()
        pick(id)
        // Finishing the editor is the sign that the save for the picked contact has completed.
        waitOnMainLooper { editor.isFinishing }
        assertTrue(contact(id)!!.photoUri.isNotEmpty())
    }

    @Test
    fun aPhotoThatCannotBeWrittenLeavesTheEditorOpenAndTheContactWithoutIt() {
        // With a plain file at that path, no folder can be made there, so writing the edited photo
        // fails.
        File(context.filesDir, "photos").writeText("") // a file where the photos folder goes
        val (editor, id) = editAPhoto()
        val loading = ArrayList<Boolean>()
        // `observeForever` records every loading value in order, including one delivered at once
        // if the LiveData already holds it.
        ViewModelProvider(editor)[EditPhotoViewModel::class.java].getLoadingLiveData().observeForever { loading += it }
        pick(id)
        // Skipping the first record means the wait ends at a later false, after the save has
        // switched loading on and off again.
        waitOnMainLooper { loading.drop(1).lastOrNull() == false } // the save has ended
        assertFalse(editor.isFinishing)
        // An empty `photoUri` means no photo was attached to the contact.
        assertEquals("", contact(id)!!.photoUri)
    }
}
