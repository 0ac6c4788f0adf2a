/*
 * Robolectric tests for the contact detail screen. Each test seeds one contact through
 * Screens.insert and opens the screen through its launcher from a plain host activity. Phone rows
 * are TextViews in layoutPhoneList; each holds the number, a space, and the default label only
 * when the number is primary. Row actions go through the popup that a long press opens, and
 * toolbar actions through the shadow activity's clickMenuItem. Results are checked in the screen's
 * views, in the repository through Screens.contact, and in raw provider rows, with waitUntil
 * covering background writes.
 */
package com.dp.contact_manager.ui.contact_detail

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.RawContacts
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import com.dp.contact_manager.R
import com.dp.contact_manager.ui.Screens
import com.dp.contact_manager.ui.Screens.app
import com.dp.contact_manager.ui.Screens.contact
import com.dp.contact_manager.ui.Screens.idle
import com.dp.contact_manager.ui.Screens.insert
import com.dp.contact_manager.ui.Screens.tap
import com.dp.contact_manager.ui.Screens.waitUntil
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDetailActivityTest {
    @Before
    fun setUp() = Screens.setUp()

    @After
    fun tearDown() = Screens.tearDown()

    private fun openDetail(id: Int): ContactDetailActivity {
        // The name field is empty until the contact has loaded, so a filled name marks the screen
        // as ready.
        val detail = Screens.open<ContactDetailActivity> { ContactDetailActivity.openContactDetailActivity(it, id) }
        waitUntil { detail.findViewById<TextView>(R.id.tvFullName).text.isNotEmpty() }
        return detail
    }

    /**
     * Rebuilt on every call, so it always reflects rows redrawn after an update; every child is
     * cast to TextView.
     */
    private fun rows(detail: ContactDetailActivity) =
        detail.findViewById<LinearLayout>(R.id.layoutPhoneList).children.map { it as TextView }.toList()

    /** Long-presses a phone row and picks an item of its popup menu. */
    private fun popupItem(row: View, itemId: Int) {
        // The long press opens a PopupWindow; idle lets it show before it is read through the
        // application's shadow.
        row.performLongClick()
        idle()
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // The position is found by menu item id, so the menu's order does not matter; first throws
        // if the id is not in the popup.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, 0)
        idle()
    }

    /**
     * Reads STARRED straight from the provider's raw contact row whose _ID is id, bypassing the
     * repository.
     */
    private fun starred(id: Int) = app.contentResolver.query(
        RawContacts.CONTENT_URI, arrayOf(RawContacts.STARRED), "${RawContacts._ID} = ?", arrayOf("$id"), null
    )!!.use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun showsBothNumbersPrimaryFirstAndCallsTheNumberItself() {
        // The first number is primary, so it is listed first and carries the default label.
        val id = insert("Ann", "Zed", listOf("555 0101" to true, "555 0202" to false))
        val detail = openDetail(id)

        assertEquals("Ann Zed", detail.findViewById<TextView>(R.id.tvFullName).text.toString())
        val label = detail.getString(R.string.str_default)
        // A row that is not primary keeps only the trailing space, as in "555 0202 ".
        assertEquals(listOf("555 0101 $label", "555 0202 "), rows(detail).map { it.text.toString() })
        // the banner went into the ad container
        assertEquals(1, detail.findViewById<ViewGroup>(R.id.adContainer).childCount)

        // The click on the primary row starts an ACTION_CALL intent.
        tap(rows(detail)[0])
        val call = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The call URI carries the number as stored, space included, with no label.
        assertEquals("555 0101", call.data!!.schemeSpecificPart)
    }

    @Test
    fun setDefaultThenClearDefault() {
        // Neither number starts as primary, so no row shows the label.
        val id = insert("Bea", "Yu", listOf("555 0101" to false, "555 0202" to false))
        val detail = openDetail(id)
        val label = detail.getString(R.string.str_default)

        popupItem(rows(detail)[1], R.id.menu_set_default)
        // The screen reloads in the background, and the second row gains the label once the write
        // has landed.
        waitUntil { rows(detail)[1].text.toString() == "555 0202 $label" }
        // The stored flags agree: only the second number is primary.
        assertEquals(listOf(false, true), contact(id)!!.phoneNumbers.map { it.isPrimary })

        // the row's number, without its label, goes to the dialer and the clipboard
        popupItem(rows(detail)[1], R.id.menu_edit_before_call)
        // The started activity's data holds just the number, without the label the row displays.
        assertEquals("555 0202", shadowOf(detail).nextStartedActivity.data!!.schemeSpecificPart)
        popupItem(rows(detail)[1], R.id.menu_copy_to_clipboard)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("555 0202", clipboard.primaryClip!!.getItemAt(0).text.toString())

        popupItem(rows(detail)[1], R.id.menu_clear_default)
        // Clearing the default removes the label from every row and leaves no primary number in
        // storage.
        waitUntil { rows(detail).none { it.text.contains(label) } }
        assertEquals(listOf(false, false), contact(id)!!.phoneNumbers.map { it.isPrimary })
    }

    @Test
    fun favouriteTogglesStarredInTheProvider() {
        val id = insert("Cy", "Ash", listOf("1" to false))
        val detail = openDetail(id)
        val star = detail.findViewById<ImageView>(R.id.btnFavorite)

        // Each click writes STARRED through to the provider; the wait also checks that the icon
        // switched to ic_favorite_seleted.
        star.performClick()
        waitUntil { starred(id) == 1 && shadowOf(star.drawable).createdFromResId == R.drawable.ic_favorite_seleted }
        star.performClick()
        // A second click sets STARRED back to 0.
        waitUntil { starred(id) == 0 }
    }

    @Test
    fun deleteRemovesTheContactAfterConfirm() {
        val id = insert("Dan", "Oak", listOf("1" to false))
        val detail = openDetail(id)

        // Delete only opens a ConfirmDialogFragment, so the contact is still stored until the
        // dialog is confirmed.
        shadowOf(detail).clickMenuItem(R.id.action_delete)
        idle()
        assertNotNull(contact(id))
        // single fails if there is no confirm dialog or more than one.
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        tap(dialog.requireView().findViewById(R.id.btnSubmit))

        // Confirming deletes the contact and closes the screen, both after background work, so the
        // test waits for both.
        waitUntil { contact(id) == null && detail.isFinishing }
    }

    @Test
    fun shareWritesAVCardWithNameAndNumbers() {
        val id = insert("Eve", "Lin", listOf("555 0101" to false, "555 0202" to false))
        val detail = openDetail(id)

        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        shadowOf(detail).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(detail).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The vCard is read back through the resolver from the EXTRA_STREAM URI.
        val vcard = app.contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
        // The vCard text is the failure message, so a failed check prints the whole card.
        assertTrue(vcard, vcard.contains("FN:Eve Lin"))
        assertTrue(vcard, vcard.contains("555 0101") && vcard.contains("555 0202"))
    }
}
