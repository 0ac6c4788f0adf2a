/*
 * Applies `FilterManager` settings to a 2x2 bitmap of rgb(200, 100, 50) and judges each effect
 * from pixel (1, 1) of `bitmapAppliedFilterGroup`. The tests cover neutral settings, brightness,
 * saturation and every tone-curve asset. JUnit builds a new instance for each test, so each test
 * starts from an unfiltered manager.
 */
package com.dp.contact_manager.util.filter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterManagerTest {
    private val pixel = Color.rgb(200, 100, 50)
    private val manager = FilterManager(
        RuntimeEnvironment.getApplication(),
        Bitmap.createBitmap(intArrayOf(pixel, pixel, pixel, pixel), 2, 2, Bitmap.Config.ARGB_8888)
    )

    private fun result() = manager.bitmapAppliedFilterGroup.getPixel(1, 1)

    @Test
    fun middleSlidersAndNormalCurveLeaveThePixel() {
        // `pathFilters[0]` is treated as the neutral curve; every later entry is expected to
        // change the pixel.
        manager.setToneCurveFilter(manager.pathFilters[0])
        assertEquals(pixel, result())
    }

    @Test
    fun brightnessUpMakesThePixelLighter() {
        // At 80, every channel must rise above the source values of 200, 100 and 50.
        manager.setPercentage(MyFilter.FilterType.BRIGHTNESS, 80)
        val out = result()
        assertTrue(Color.red(out) > 200 && Color.green(out) > 100 && Color.blue(out) > 50)
    }

    @Test
    fun saturationZeroMakesThePixelGrey() {
        // At 0 saturation, all three channels must be equal.
        manager.setPercentage(MyFilter.FilterType.SATURATION, 0)
        val out = result()
        assertEquals(Color.red(out), Color.green(out))
        assertEquals(Color.green(out), Color.blue(out))
    }

    @Test
    fun everyToneCurveAssetLoadsAndChangesThePixel() {
        manager.pathFilters.drop(1).forEach {
            manager.setToneCurveFilter(it)
            // The curve path is the assertion message, so a failure names the asset.
            assertNotEquals(it, pixel, result())
        }
        manager.setToneCurveFilter("filters/d/Darken.acv")
        // Darken must lower green below its source value of 100.
        assertTrue(Color.green(result()) < 100)
    }
}
