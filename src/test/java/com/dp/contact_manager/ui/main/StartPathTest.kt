/*
 * Exercises the start path and the main screen through `AppHost`'s helpers for starting, tracking
 * and settling activities, adding contacts and allowing access. The first two tests follow the
 * terms screen: first launch, acceptance, denied permissions and the overlay settings round trip.
 * The rest open `MainActivity` and cover its favourites, contacts and groups pages, search, sort
 * orders, a vCard import, the fast scroller label and avatar rebinding. Rows are compared by the
 * text after the last " | " of each row string. `tearDown` restores full-name sorting, because
 * `Contact.setSorting` is static and one test's order would otherwise carry into the next.
 */
package com.dp.contact_manager.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dp.contact_manager.AppHost
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.new_group.NewGroupViewModel
import com.dp.contact_manager.ui.term.TermActivity
import com.dp.contact_manager.util.FastScroller
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.OverlayPermissionManager
import com.dp.contact_manager.util.customview.AvatarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Issue 4: the start path on the real Application, Hilt graph and stand-in providers. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.registerProviders()

    @After
    fun tearDown() {
        Contact.setSorting(Contact.SORT_BY_FULL_NAME)
        AppHost.tearDown()
    }

    /**
     * Index 1 is the contacts page, between favourites at 0 and groups at 2, as
     * `mainShowsContactsFavoritesAndGroups` shows.
     */
    private fun contactRows(main: MainActivity): List<String> =
        AppHost.lists(main.findViewById(R.id.viewPager))[1].map { it.substringAfterLast(" | ") }

    private fun startMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        // Set up before the activity starts, not after it has created.
        AppHost.allowEverything()
        return AppHost.start(intent) as MainActivity
    }

    @Test
    fun firstLaunchGoesToTermsAndALaunchAfterAcceptanceToMain() {
        val prefs = MySharedPreferences(app)
        AppHost.start(AppHost.launcherIntent())
        // Terms are not accepted yet, so the launcher leads to `TermActivity`, and the open count
        // is 1.
        val term = AppHost.next() as TermActivity
        assertEquals(1, prefs.appOpenCount)

        AppHost.allowEverything()
        // Pressing Continue with everything allowed accepts the terms, opens main and finishes the
        // terms screen.
        term.findViewById<android.view.View>(R.id.btnContinue).performClick()
        AppHost.settle()
        assertTrue(AppHost.next() is MainActivity)
        assertTrue(prefs.isTermAccepted)
        assertTrue(term.isFinishing)

        // A second launch after acceptance goes straight to main and raises the open count to 2.
        AppHost.start(AppHost.launcherIntent())
        assertTrue(AppHost.next() is MainActivity)
        assertEquals(2, prefs.appOpenCount)
    }

    @Test
    fun deniedPermissionsKeepTheTermsAndTheOverlayIsAskedFor() {
        val controller = AppHost.track(Robolectric.buildActivity(TermActivity::class.java)).setup()
        val term = controller.get()
        term.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val request = shadowOf(term).lastRequestedPermission
        // Continue asks for three permissions in one request; all three are then answered as
        // denied.
        assertEquals(3, request.requestedPermissions.size)
        term.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_DENIED })
        AppHost.settle()
        assertEquals(term.getString(R.string.permission_message), ShadowToast.getTextOfLatestToast())
        // Reading it drops it from the queue, so the next read returns the overlay settings
        // request.
        shadowOf(term).nextStartedActivityForResult // the permission request itself

        // permissions granted, overlay not yet: the overlay settings screen opens
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        ShadowSettings.setCanDrawOverlays(false)
        term.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val settings = shadowOf(term).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertEquals(OverlayPermissionManager.REQUEST_CODE_OVERLAY, settings.requestCode)
        // Terms stay unaccepted while the overlay is still missing.
        assertFalse(MySharedPreferences(app).isTermAccepted)

        // once allowed, the checking thread brings the terms screen back, which goes on to main
        ShadowSettings.setCanDrawOverlays(true)
        var back: Intent? = null
        // Up to 40 rounds. A round settles only while nothing is found, then drains the
        // application's started intents and skips any that are not `TermActivity`. The inner
        // `break` ends the drain when the queue is empty. For a queue of [other, Term], the first
        // `takeIf` yields null and the second yields the terms intent.
        repeat(40) {
            if (back == null) AppHost.settle()
            while (back == null) back = (shadowOf(app).nextStartedActivity ?: break)
                .takeIf { it.component?.className == TermActivity::class.java.name }
        }
        assertEquals(TermActivity::class.java.name, back!!.component!!.className)
        // Hands the intent to the existing terms activity instead of building a new one.
        controller.newIntent(back)
        AppHost.settle()
        assertTrue(AppHost.next() is MainActivity)
        assertTrue(MySharedPreferences(app).isTermAccepted)
    }

    @Test
    fun mainShowsContactsFavoritesAndGroups() {
        // Only Anna is starred, so favourites show her alone, contacts show both names in order,
        // and groups stay empty.
        AppHost.addContact("Anna Nguyen", "0901 234 567", starred = true)
        AppHost.addContact("Chris Lee", "555 0101")
        // `also` runs `allowEverything` before `setup`, so access is in place when main is
        // created.
        val controller = AppHost.track(Robolectric.buildActivity(MainActivity::class.java)).also { AppHost.allowEverything() }.setup()
        AppHost.settle()
        val main = controller.get()
        val pages = AppHost.lists(main.findViewById(R.id.viewPager))
        assertEquals(listOf("Anna Nguyen"), pages[0].map { it.substringAfterLast(" | ") })
        assertFalse(main.findViewById<android.view.View>(R.id.layoutNoFavorite).isShown)
        assertEquals(listOf("Anna Nguyen", "Chris Lee"), contactRows(main))
        assertEquals(emptyList<String>(), pages[2])

        val newGroup = ViewModelProvider(main)[NewGroupViewModel::class.java]
        // Chris is picked by display name from the list main's view model already holds.
        newGroup.onContactsSelected(main.viewModel().contactsLiveData.value!!.filter { it.nameToDisplay == "Chris Lee" })
        AppHost.settle()
        newGroup.onSaveClicked("Family", null) {}
        AppHost.settle()
        // Pause then resume comes before the group list is read. The single row reads "Family
        // (1)": the name and the member count.
        controller.pause().resume()
        AppHost.settle()
        val groups = main.findViewById<RecyclerView>(R.id.rvGroups)
        assertEquals(listOf("Family (1)"), AppHost.lists(groups).single().map { it.substringAfterLast(" | ") })
        // a tap opens the group: its members, then its buttons
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.settle()
        val rows = AppHost.lists(groups).single()
        // Three rows, with the only member at index 1, between the first and the last row.
        assertEquals(3, rows.size)
        assertTrue(rows[1].endsWith("Chris Lee"))
    }

    @Test
    fun searchNarrowsTheListsAndFindsHornedVowelsByTheirBase() {
        AppHost.addContact("Anna Nguyen", "0901 234 567", starred = true)
        AppHost.addContact("Bình Trần", "0912 345 678")
        AppHost.addContact("Trần Thứ", "555 0101")
        val main = startMain()
        val search = main.findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.action_search).actionView as SearchView

        // "ư" finds only "Trần Thứ". The search ignores tone marks but keeps the horn, so the
        // marked "ứ" still matches, while plain "u" letters such as "Nguyen" do not.
        search.setQuery("ư", false)
        AppHost.settle()
        assertEquals(listOf("Trần Thứ"), contactRows(main))
        // The digits match "0912 345 678" even with the spaces in between.
        search.setQuery("0912345", false)
        AppHost.settle()
        assertEquals(listOf("Bình Trần"), contactRows(main))
        // An empty query brings back all three contacts.
        search.setQuery("", false)
        AppHost.settle()
        assertEquals(3, contactRows(main).size)
    }

    @Test
    fun eachSortOrder() {
        // Each name is first, middle, last, and each part's initials follow a different order. By
        // middle name, Ash, Bee and Cole give Bo, Cara, Abe. By last name, Adams, Baker and Cruz
        // give Cara, Abe, Bo.
        AppHost.addContact("Cara Bee Adams", "1")
        AppHost.addContact("Abe Cole Baker", "2")
        AppHost.addContact("Bo Ash Cruz", "3")
        val main = startMain()
        val menu = main.findViewById<Toolbar>(R.id.toolBar).menu
        fun sortBy(id: Int): List<String> {
            main.onMenuItemSelected(menu.findItem(id))
            AppHost.settle()
            // Keeps only the first name to identify each row.
            return contactRows(main).map { it.substringBefore(' ') }
        }
        assertEquals(listOf("Bo", "Cara", "Abe"), sortBy(R.id.action_sort_by_middlename))
        // the section letters follow the new order (Ash, Bee, Cole), not the full-name one
        val rows = main.findViewById<RecyclerView>(R.id.rvContacts)
        // Each row's section label is read, and a hidden label counts as "". Each middle name here
        // starts with a new letter, so all three labels show.
        assertEquals(listOf("A", "B", "C"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tvCategory).let { c -> if (c.isShown) c.text.toString() else "" }
        })
        assertEquals(listOf("Cara", "Abe", "Bo"), sortBy(R.id.action_sort_by_lastname))
        assertEquals(listOf("Abe", "Bo", "Cara"), sortBy(R.id.action_sort_by_firstname))
        // Sorting by last name first means the full-name check starts from a different order, not
        // from the one already shown.
        sortBy(R.id.action_sort_by_lastname)
        assertEquals(listOf("Abe", "Bo", "Cara"), sortBy(R.id.action_sort_by_fullname))
    }

    @Test
    fun aVCardOpenedOnAColdStartOffersTheImport() {
        val vcf = java.io.File(app.cacheDir, "one.vcf").apply {
            // A single vCard 3.0 entry with CRLF line ends, for Dana Lee with one mobile number.
            writeText("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Lee;Dana;;;\r\nFN:Dana Lee\r\nTEL;TYPE=CELL:555 0199\r\nEND:VCARD\r\n")
        }
        val main = startMain(Intent(Intent.ACTION_VIEW, Uri.fromFile(vcf), app, MainActivity::class.java))
        // Opening the file at start must show exactly one confirm dialog.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        AppHost.settle()
        // no reload or restart: the lists and the toast follow the import
        assertEquals(main.getString(R.string.importing_successful), ShadowToast.getTextOfLatestToast())
        // The new contact is listed right after the confirm, without restarting main.
        assertEquals(listOf("Dana Lee"), contactRows(main))
    }

    @Test
    fun fastScrollOntoAContactWithoutANameShowsNoLetter() {
        AppHost.addContact("Anna Nguyen", "1")
        // A contact with neither name nor number.
        AppHost.addContact("", "")
        val main = startMain()
        assertEquals(2, contactRows(main).size)
        val rows = main.findViewById<RecyclerView>(R.id.rvContacts)
        // a press on the scroll edge at the bottom, on the nameless contact
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rows.width - 1f, rows.height - 1f, 0))
        assertEquals("", (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }
            .filterIsInstance<FastScroller>().single().currentLabel)
    }

    @Test
    fun aRowReboundToAContactWithoutPhotoKeepsItsLetter() {
        AppHost.addContact("Anna Nguyen", "1")
        val main = startMain()
        contactRows(main)
        val avatar = main.findViewById<RecyclerView>(R.id.rvContacts).getChildAt(0).findViewById<AvatarView>(R.id.vAvatar)
        val photo = java.io.File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // the row showed a contact whose photo is still loading, then shows one without a photo
        avatar.setAvatarInfo(photo.path, "Anna")
        avatar.setAvatarInfo(null, "Bo")
        AppHost.settle()
        assertNull(avatar.findViewById<ImageView>(R.id.ivAvatar).drawable)
        assertEquals("B", avatar.findViewById<TextView>(R.id.tvAvatar).text.toString())
    }

    /**
     * Reads the `MainViewModel` scoped to this activity, the same one main uses.
     */
    private fun MainActivity.viewModel() = ViewModelProvider(this)[MainViewModel::class.java]
}
