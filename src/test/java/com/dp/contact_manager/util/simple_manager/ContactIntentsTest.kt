/*
 * Checks `startCall` and `shareContacts` on a set-up activity with an AppCompat theme, reading the
 * intents it starts from its shadow. `contact` builds the same contact each time, with given
 * numbers, one email and the company "Quarry". Calling either starts `ACTION_CALL` directly or
 * first asks through a list dialog. Sharing starts a chooser whose wrapped send intent streams a
 * vCard, which is parsed back with ez-vcard.
 */
package com.dp.contact_manager.util.simple_manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dp.contact_manager.clearFileProviderRoots
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.simplemobiletools.commons.models.PhoneNumber
import ezvcard.Ezvcard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactIntentsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

    private fun contact(vararg numbers: PhoneNumber) = Contact(
        4, "", "Eve", "", "Stone", "", "", "", arrayListOf(*numbers), arrayListOf(Email("eve@x.org", 1, "")),
        ArrayList(), ArrayList(), "", 0, -1, "", null, "", ArrayList(), Organization("Quarry", ""),
        ArrayList(), ArrayList(), "", ""
    )

    /**
     * Returns null when nothing was started. Otherwise it checks for `ACTION_CALL` and returns the
     * number from the tel URI's scheme-specific part.
     */
    private fun nextCalledNumber() = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_CALL, it.action)
        it.data!!.schemeSpecificPart
    }

    @Test
    fun callUsesThePrimaryNumberElseAsksWhichOne() {
        // Only "222" is built with the trailing true, and it is called without a dialog.
        startCall(activity, contact(PhoneNumber("111", 2, "", "111"), PhoneNumber("222", 2, "", "222", true)))
        assertEquals("222", nextCalledNumber())

        startCall(activity, contact(PhoneNumber("111", 2, "", "111"), PhoneNumber("333", 2, "", "333")))
        // With no such number, nothing is started until a choice is made; item 1 is the second
        // number, "333".
        assertNull(nextCalledNumber())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals("333", nextCalledNumber())
    }

    @Test
    fun sharedContactsAreAVCardFile() {
        clearFileProviderRoots()
        shareContacts(activity, arrayListOf(contact(PhoneNumber("555", 2, "", "555"))))

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the send intent in `EXTRA_INTENT`, and the card is at its
        // `EXTRA_STREAM` URI, read through the content resolver.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val card = activity.contentResolver.openInputStream(uri)!!.use { Ezvcard.parse(it).first() }
        // The formatted name joins the first and last names: "Eve Stone".
        assertEquals("Eve Stone", card.formattedName.value)
        assertEquals("555", card.telephoneNumbers.single().text)
        assertEquals("eve@x.org", card.emails.single().value)
        assertEquals("Quarry", card.organization.values.single())
    }
}
