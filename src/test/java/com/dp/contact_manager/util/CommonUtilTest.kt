/*
 * Checks that `unmarked` lowers case-free Vietnamese text by dropping tone marks only: "nguyễn"
 * becomes "nguyên" and "ởn" becomes "ơn", so ê, ă and ơ keep their shapes.
 */
package com.dp.contact_manager.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonUtilTest {
    @Test
    fun unmarkedDropsToneMarksButKeepsBaseVowels() {
        assertEquals("pham thi ha", "phạm thị hà".unmarked())
        assertEquals("nguyên văn ơn", "nguyễn văn ởn".unmarked())
    }
}
