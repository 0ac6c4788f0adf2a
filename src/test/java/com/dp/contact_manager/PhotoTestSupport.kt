package com.dp.contact_manager

import android.os.Looper
import androidx.core.content.FileProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (other threads finish work meanwhile), at most 10 s. */
fun waitOnMainLooper(condition: () -> Boolean) {
    // The deadline is wall-clock time, not the looper clock. The final assert fails the test if
    // the condition still does not hold after 10 s.
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        // Idling the main looper runs results that other threads have posted.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** FileProvider keeps its roots in a static cache, which would hold another test's data directory. */
fun clearFileProviderRoots() {
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
}
