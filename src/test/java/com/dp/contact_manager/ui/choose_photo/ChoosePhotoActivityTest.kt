/*
 * Robolectric test of the photo picker, launched the way the app's screens launch it. A plain host
 * activity runs the Matisse builder, the test reads the request the shadow recorded, and
 * ChoosePhotoActivity is then built from that request's intent. Images are seeded as rows in a
 * MediaProvider registered under MediaStore.AUTHORITY, so the picker loads them through its normal
 * media query. The test selects one image by its thumbnail, tries a second through its check box,
 * applies, and reads the path list off the picker's result intent. The plain Application config
 * keeps the app's own application class out of this test.
 */
package com.dp.contact_manager.ui.choose_photo

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.media.MediaProvider
import com.dp.contact_manager.R
import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine
import com.dp.contact_manager.ui.choose_photo.internal.entity.CaptureStrategy
import com.dp.contact_manager.ui.choose_photo.internal.ui.widget.MediaGrid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoosePhotoActivityTest {

    /**
     * Only the path, the MIME type and the date added are set. The picker lists images with the
     * larger dateAdded first.
     */
    private fun addImage(path: String, mimeType: String, dateAdded: Long) {
        RuntimeEnvironment.getApplication().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, path)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
            })
    }

    /** Opens the picker the way the app's screens do and returns it with its grid laid out. */
    private fun openPicker(): ChoosePhotoActivity {
        // A throwaway host activity, so the builder has a real Activity to start the picker for a
        // result.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only PNG, JPEG, BMP and WEBP are allowed, so the MP4 row seeded below gets no cell.
        // capture(true) puts the camera cell first, and maxSelectable(1) caps the selection at one
        // image.
        Matisse.from(caller).choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.WEBP))
            .countable(true).showSingleMediaType(true).capture(true)
            .captureStrategy(CaptureStrategy(true, "com.easycontacts.contacts.organizer.provider"))
            .maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f).showPreview(false).imageEngine(GlideEngine())
            .forResult(100)
        // Robolectric records the startActivityForResult call instead of running it; the recorded
        // request code has to be the 100 passed to forResult.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        // The picker is built from the recorded intent, so it receives the options the builder
        // wrote into it.
        return Robolectric.buildActivity(ChoosePhotoActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun pickingOneOfTwoImagesReturnsItsPath() {
        // The media provider is registered before seeding, because each insert goes through the
        // resolver to it.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        addImage("/sdcard/DCIM/old.jpg", "image/jpeg", 1)
        addImage("/sdcard/DCIM/new.png", "image/png", 2)
        // The video has the newest date, yet the image-only filter must still leave it out.
        addImage("/sdcard/DCIM/clip.mp4", "video/mp4", 3)
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerview)
        // the camera cell, then the images newest first; the video is left out
        assertEquals(3, grid.adapter!!.itemCount)
        val apply = picker.findViewById<android.view.View>(R.id.button_apply)
        // Apply stays disabled while nothing is selected.
        assertFalse(apply.isEnabled)

        // Position 2 is old.jpg: 0 is the camera cell, 1 is new.png (date 2) and 2 is old.jpg
        // (date 1).
        val cell = grid.findViewHolderForAdapterPosition(2)!!.itemView as MediaGrid
        // Clicking the thumbnail selects old.jpg; the returned path below confirms it.
        cell.findViewById<android.view.View>(R.id.media_thumbnail).performClick()
        // Runs the selection's posted UI work before the next click.
        shadowOf(Looper.getMainLooper()).idle()
        // one is the most: a second image is refused
        (grid.findViewHolderForAdapterPosition(1)!!.itemView as MediaGrid)
            .findViewById<android.view.View>(R.id.check_view).performClick()
        apply.performClick()

        // The result must hold only old.jpg's path under "extra_result_selection_path", which
        // shows the second pick left nothing behind.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(
            arrayListOf("/sdcard/DCIM/old.jpg"),
            shadowOf(picker).resultIntent.getStringArrayListExtra("extra_result_selection_path")
        )
    }
}
