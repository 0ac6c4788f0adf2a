/*
 * Robolectric test of the crop screen, run with native graphics so bitmaps hold real pixels. It
 * writes a two-colour PNG to the cache and opens CropActivity with that path in PHOTO_PATH_KEY. It
 * then flips and crops through the menu, and decodes the file whose path comes back under the same
 * key. The pixel checks prove that the result is square and that the flip mirrored the image left
 * to right before the crop.
 */
package com.dp.contact_manager.ui.crop_photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import com.dp.contact_manager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dp.contact_manager.waitOnMainLooper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropActivityTest {

    @Test
    fun flipThenCropReturnsTheSavedSquare() {
        val context = RuntimeEnvironment.getApplication()
        // 400 x 200: the left half red, the right half blue
        val source = File(context.cacheDir, "wide.png")
        source.outputStream().use {
            // Pixel i lies in column i % 400, so columns 0–199 are red and 200–399 blue. PNG is
            // lossless, so these colours are written exactly.
            Bitmap.createBitmap(IntArray(400 * 200) { i -> if (i % 400 < 200) Color.RED else Color.BLUE }, 400, 200,
                Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(context, CropActivity::class.java).putExtra(CropActivity.PHOTO_PATH_KEY, source.absolutePath)
        val activity = Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
        // The image loads asynchronously, so the flip is clicked only once the ImageView has a
        // drawable.
        waitOnMainLooper { activity.findViewById<ImageView>(R.id.ImageView_image).drawable != null }

        shadowOf(activity).clickMenuItem(R.id.menu_flip)
        shadowOf(activity).clickMenuItem(R.id.menu_crop)
        // The crop ends by finishing the activity, so isFinishing gates the result checks.
        waitOnMainLooper { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cropped = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra(CropActivity.PHOTO_PATH_KEY))
        // The sides are equal even though the source is 400 by 200.
        assertEquals(cropped.width, cropped.height)
        // flipped, the centre square shows blue on its left and red on its right
        val left = cropped.getPixel(cropped.width / 4, cropped.height / 2)
        val right = cropped.getPixel(cropped.width * 3 / 4, cropped.height / 2)
        // Thresholds of 200 and 60 leave room for resampling while still telling blue from red.
        assertTrue(Color.blue(left) > 200 && Color.red(left) < 60)
        assertTrue(Color.red(right) > 200 && Color.blue(right) < 60)
    }
}
