/*
 * Drives CallBlocker.blockIfNeeded with blocking rules written to the Configs shared preferences
 * and checks the verdict it hands to a BlockCallback. Before each test the network country is set
 * to GB, so numbers are judged against the 44 prefix unless a test clears it. Rules are boolean
 * preference keys plus a BLOCK_METHOD string: with HangUp a matched call reports true, while Mute
 * silences the ringer and reports false. The whitelist, contacts and block-list tests seed their
 * stores before calling.
 */
package app.ads

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import com.android.providers.contacts.ContactsProvider2
import com.calldorado.CalldoradoApplication
import com.calldorado.blocking.BlockDbHandler
import com.calldorado.configs.Configs
import com.calldorado.configs.Configs.Blocking
import com.dp.contact_manager.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallBlockerTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by the callback and read by block() with !!, so every check relies on blockIfNeeded
     * calling the callback before it returns.
     */
    private var blocked: Boolean? = null
    private val callback = BlockCallback { blocked = it }

    @Before
    fun ukNetwork() {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setNetworkCountryIso("gb")
    }

    /**
     * Writes each named rule key as true together with the method and commits synchronously, so
     * the next blockIfNeeded sees them; keys written by earlier calls in the same test stay set.
     */
    private fun rules(vararg on: String, method: String = "HangUp") {
        val edit = ctx.getSharedPreferences(Configs.PREFS, 0).edit().putString(Blocking.BLOCK_METHOD, method)
        on.forEach { edit.putBoolean(it, true) }
        edit.commit()
    }

    private fun block(number: String?): Boolean {
        CallBlocker.blockIfNeeded(ctx, callback, number)
        return blocked!!
    }

    @Test
    fun hiddenNumberIsHungUpOnlyWhenTheRuleIsOn() {
        // With no rules stored, a hidden (null) number passes; once BLOCK_HIDDEN is on, both null
        // and an empty string count as hidden, while a full number still passes.
        assertFalse(block(null))
        rules(Blocking.BLOCK_HIDDEN)
        assertTrue(block(null))
        assertTrue(block(""))
        assertTrue(CalldoradoApplication.getInstance(ctx).configs.DAG().wasHungUpByBlocker())
        assertFalse(block("+447700900123"))
    }

    @Test
    fun internationalNumbersAreBlockedButOwnCountryAndLocalNumbersKept() {
        rules(Blocking.BLOCK_INTERNATIONAL)
        assertTrue(block("+33123456789"))
        // The 00 prefix counts as international just like +, and a number without any prefix
        // counts as local.
        assertTrue(block("0033123456789"))
        assertFalse(block("+447700900123"))
        assertFalse(block("07700900123"))
    }

    @Test
    fun emptyNetworkCountryFallsBackToTheLocaleCountry() {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setNetworkCountryIso("")
        rules(Blocking.BLOCK_INTERNATIONAL)
        // the test locale is en-US: +1 is the own country
        assertFalse(block("+12025550123"))
        // Once the own country falls back to the US locale, a +44 number is foreign.
        assertTrue(block("+447700900123"))
    }

    @Test
    fun blockingOffSwitchSkipsEveryRule() {
        rules(Blocking.BLOCKING_OFF, Blocking.BLOCK_HIDDEN, Blocking.BLOCK_INTERNATIONAL)
        assertFalse(block(null))
        assertFalse(block("+33123456789"))
    }

    @Test
    fun allButWhitelistLetsWhitelistedNumbersThrough() {
        rules(Blocking.WHITELIST_ON, Blocking.BLOCK_ALL_BUT_WHITELIST)
        // The final false adds an allowed entry; the blacklist test makes the same call with true.
        WhitelistDb.getInstance(ctx).add("44", "7700900123", false)
        assertFalse(block("+447700900123"))
        assertTrue(block("+447700900999"))
    }

    @Test
    fun allButContactsLetsAContactAddedWithNamePartsThrough() {
        // A contacts provider and READ_CONTACTS are both needed so the contact lookup can find the
        // added number.
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        AppHost.addContact("Ann Lee", "+447700900123")
        rules(Blocking.WHITELIST_ON, Blocking.BLOCK_ALL_BUT_CONTACTS)
        assertFalse(block("+447700900123"))
        assertTrue(block("+447700900999"))
    }

    @Test
    fun blacklistInsideTheWhitelistDbIsHungUp() {
        rules(Blocking.WHITELIST_ON)
        WhitelistDb.getInstance(ctx).add("44", "7700900123", true)
        assertTrue(block("+447700900123"))
        assertFalse(block("+447700900999"))
    }

    @Test
    fun numberInTheBlockListIsHungUpAndLocalFormUsesTheNetworkPrefix() {
        BlockDbHandler.hSr(ctx).add("44", "7700900123")
        assertTrue(block("+447700900123"))
        // A number with no prefix still matches the block-list entry stored under 44, taken from
        // the network country.
        assertTrue(block("7700900123"))
        assertFalse(block("+447700900999"))
    }

    @Test
    fun muteMethodSilencesTheRingerWithoutReportingABlock() {
        rules(Blocking.BLOCK_HIDDEN, method = "Mute")
        // Mute reports false even though the hidden rule matched; the call is handled through the
        // silent ringer mode and the muted flag instead.
        assertFalse(block(null))
        val audio = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        assertTrue(CalldoradoApplication.getInstance(ctx).callInfo.isMuted)
    }
}
