/*
 * Checks `CropImageView`'s output bitmap for a fixed 1:1 ratio, a horizontal flip and a 90-degree
 * rotation. The source colours show where each part of the image ended up. `crop` registers a
 * completion listener, starts the asynchronous crop and waits on the main looper until the
 * listener has stored the bitmap.
 */
package com.dp.contact_manager.util.customview.imagecropper

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import com.dp.contact_manager.waitOnMainLooper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropImageViewTest {
    /**
     * JUnit makes a new test class instance for each test, so every test starts with a fresh view.
     */
    private val view = CropImageView(RuntimeEnvironment.getApplication())

    /** 400 x 200: the left half red, the right half blue, the top-left pixel green. */
    private fun source(): Bitmap {
        // `it % 400` is the column: columns 0 to 199 are red and 200 to 399 are blue.
        val pixels = IntArray(400 * 200) { if (it % 400 < 200) Color.RED else Color.BLUE }
        pixels[0] = Color.GREEN
        return Bitmap.createBitmap(pixels, 400, 200, Bitmap.Config.ARGB_8888)
    }

    private fun crop(): Bitmap {
        var result: Bitmap? = null
        view.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView?, r: CropImageView.CropResult?) {
                result = r!!.getBitmap()
            }
        })
        view.getCroppedImageAsync()
        waitOnMainLooper { result != null }
        return result!!
    }

    @Test
    fun fixedSquareCropCutsTheCentreOfAWideImage() {
        view.setImageBitmap(source())
        view.setAspectRatio(1, 1)
        val cropped = crop()
        // A square cut from a 400x200 image uses the full height, centred on columns 100 to 299.
        // Output column 99 is source column 199 (red), and column 100 is source column 200 (blue).
        assertEquals(200, cropped.width)
        assertEquals(200, cropped.height)
        assertEquals(Color.RED, cropped.getPixel(99, 100))
        assertEquals(Color.BLUE, cropped.getPixel(100, 100))
    }

    @Test
    fun flipMirrorsAndRotateSwapsSides() {
        view.setImageBitmap(source())
        view.flipImageHorizontally()
        var out = crop()
        // The flip carries green from (0, 0) to (399, 0), and the left edge is now blue.
        assertEquals(Color.GREEN, out.getPixel(399, 0))
        assertEquals(Color.BLUE, out.getPixel(0, 199))

        view.rotateImage(90)
        out = crop()
        // A 90-degree turn swaps the sides: 400x200 becomes 200x400.
        assertEquals(200, out.width)
        assertEquals(400, out.height)
        // after the flip green sat at the top-right corner; clockwise it moves to the bottom-right
        assertEquals(Color.GREEN, out.getPixel(199, 399))
    }
}
