/*
 * Checks that AppStrings picks a string table from the context's locale language, falls back to
 * DefaultStrings for languages without a table, and keeps the placeholder tokens inside translated
 * texts.
 */
package app.ads

import android.content.Context
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppStringsTest {
    /**
     * Copies the application's configuration and changes only the locale, so getInstance sees just
     * the language under test.
     */
    private fun strings(language: String): AppStrings.ViewHolderBase {
        val app: Context = RuntimeEnvironment.getApplication()
        val conf = Configuration(app.resources.configuration)
        conf.setLocale(Locale(language))
        return AppStrings.getInstance(app.createConfigurationContext(conf))
    }

    @Test
    fun eachLanguageGetsItsTableAndAnUnknownOneTheDefault() {
        assertEquals("Zrušiť", strings("sk").cancel)
        assertEquals("Annuler", strings("fr").cancel)
        // Both "in" and "de" are expected to get the default table's text.
        val indonesian = strings("in").cancel
        assertEquals(DefaultStrings().cancel, indonesian)
        assertEquals(indonesian, strings("de").cancel)
        // getStrings on a context built from a fresh Configuration that only has its locale set
        // still resolves the Slovak table.
        assertEquals("Zrušiť", AppStrings.getStrings(RuntimeEnvironment.getApplication().createConfigurationContext(
            Configuration().apply { setLocale(Locale("sk")) })).cancel)
    }

    @Test
    fun tokensMatchAcrossTables() {
        assertTrue(strings("sk").sunTimesMessage.contains("XX:XX a"))
        assertFalse(strings("sk").sunTimesMessage.contains("XX:XXx"))
        assertTrue(strings("fr").appUpdatedMessage.contains("app_name"))
        assertEquals(strings("fr").privateNumber, strings("fr").anonymousCaller)
    }
}
