/*
 * Drives groups, favourites and the rate dialog through the real screens under Robolectric. Each
 * test starts from Screens.setUp plus three contacts surnamed Doe, and ends with Screens.tearDown.
 * Helpers launch a screen, follow the screen it starts while checking its class, wait for list
 * rows to be bound and read their texts. createGroup and pick chain the new-group screen to the
 * selection screen and back. Adapters and saves finish asynchronously, so each check on a list or
 * on a finishing screen waits with waitUntil first.
 */
package com.dp.contact_manager.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dp.contact_manager.R
import com.dp.contact_manager.ui.Screens.app
import com.dp.contact_manager.ui.Screens.idle
import com.dp.contact_manager.ui.Screens.insert
import com.dp.contact_manager.ui.Screens.startedFrom
import com.dp.contact_manager.ui.Screens.tap
import com.dp.contact_manager.ui.Screens.waitUntil
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.dialog_rate.RateDialogFragment
import com.dp.contact_manager.ui.group_details.GroupDetailsActivity
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupsAndFavouritesTest {
    @Before
    fun setUp() {
        Screens.setUp()
        insert("Ann", "Doe", listOf("555 0101" to false))
        insert("Bob", "Doe", listOf("555 0202" to false))
        insert("Cid", "Doe", listOf("555 0303" to false))
    }

    @After
    fun tearDown() = Screens.tearDown()

    /**
     * Builds an explicit intent for the class on the test application and starts it through
     * Screens.start.
     */
    private fun <T : Activity> launch(type: Class<T>): T = Screens.start(Intent(app, type))

    /**
     * Compares class names, so landing on the wrong screen fails with both names in the message.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T =
        startedFrom<T>(from).also { assertEquals(type.name, it.javaClass.name) }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * A view holder exists only once its position is bound and laid out, so this waits for it. A
     * position beyond the list's rows never gets one and keeps waiting.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the given TextView in every row, position by position; with tvName this yields names
     * such as "Ann Doe".
     */
    private fun RecyclerView.rowTexts(id: Int) =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    private fun title(activity: Activity) = (activity as AppCompatActivity).supportActionBar!!.title.toString()

    /** On the selection screen: toggles the contacts with these first names, then Next. */
    private fun pick(select: SelectContactActivity, vararg firstNames: String, expectedCount: Int) {
        // Exactly the three contacts from setUp must be listed before any row is clicked.
        val rows = select.list(R.id.rvContacts)
        waitUntil { rows.adapter!!.itemCount == 3 }
        // The first word of the shown name is matched, so "Bob Doe" matches "Bob". A click
        // toggles, so naming an already selected contact deselects it.
        rows.rowTexts(R.id.tvName).forEachIndexed { position, name ->
            if (name.substringBefore(' ') in firstNames) rows.row(position).performClick()
        }
        idle()
        // The selection screen's action-bar title is the count of selected contacts, such as "2".
        assertEquals(expectedCount.toString(), title(select))
        tap(select.findViewById(R.id.btnNext))
        // Next finishes the selection screen at once, so no wait is needed here.
        assertTrue(select.isFinishing)
    }

    private fun createGroup(name: String, note: String, vararg members: String) {
        val screen = launch(NewOrEditGroupActivity::class.java)
        screen.findViewById<EditText>(R.id.edtGroupName).setText(name)
        screen.findViewById<EditText>(R.id.edtNote).setText(note)
        tap(screen.findViewById(R.id.btnAddContacts))
        // expectedCount equals the number of names only because a new group starts with nobody
        // selected.
        pick(follow(screen, SelectContactActivity::class.java), *members, expectedCount = members.size)
        // The chosen members must appear on the new-group screen before saving, or the save would
        // miss them.
        waitUntil { screen.list(R.id.rvSelectedContacts).adapter!!.itemCount == members.size }
        tap(screen.findViewById(R.id.btnSave))
        // Saving finishes the screen asynchronously, hence the wait.
        waitUntil { screen.isFinishing }
    }

    private fun groupsTab(main: MainActivity) = main.list(R.id.rvGroups)

    /**
     * Main screen, Groups tab: expands the first group, taps one of its buttons and waits for the
     * screen reached to list the members.
     */
    private fun <T : Activity> openFromGroupsTab(buttonId: Int, type: Class<T>, listId: Int, members: Int): T {
        val main = launch(MainActivity::class.java)
        val groups = groupsTab(main)
        waitUntil { groups.adapter!!.itemCount == 1 }
        // Tapping the group row expands it into extra rows. The row holding the view and edit
        // buttons is the last one.
        tap(groups.row(0))
        waitUntil { groups.adapter!!.itemCount > 1 }
        tap(groups.row(groups.adapter!!.itemCount - 1).findViewById(buttonId))
        return follow(main, type).also { screen -> waitUntil { screen.list(listId).adapter!!.itemCount == members } }
    }

    @Test
    fun aTapOnAGroupLeavingTheSearchResultIsDropped() {
        createGroup("Team", "", "Ann")
        val main = launch(MainActivity::class.java)
        val groups = groupsTab(main)
        waitUntil { groups.adapter!!.itemCount == 1 }
        // The row is taken before filtering, so the tap below lands on a view whose group is no
        // longer in the results.
        val row = groups.row(0)
        (main.findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.action_search).actionView as SearchView)
            .setQuery("zzz", false)
        waitUntil { groups.adapter!!.itemCount == 0 }
        tap(row)
        // The stale tap must not expand anything; the list still has no rows.
        assertEquals(0, groups.adapter!!.itemCount)
    }

    private fun dialog(activity: AppCompatActivity): DialogFragment {
        // Idling lets pending fragment transactions commit, so a dialog just shown is in the list;
        // the last DialogFragment added is the newest.
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    }

    @Test
    fun newGroupWithTwoMembersShowsInGroupsTabAndDetails() {
        createGroup("Team", "weekly call", "Ann", "Bob")

        val details = openFromGroupsTab(R.id.tvViewGroup, GroupDetailsActivity::class.java, R.id.rvContacts, 2)
        // The details title joins the group name and its member count.
        assertEquals("Team (2)", details.findViewById<TextView>(R.id.tvGroupName).text.toString())
        assertEquals("weekly call", details.findViewById<TextView>(R.id.tvNote).text.toString())
        assertEquals(listOf("Ann Doe", "Bob Doe"), details.list(R.id.rvContacts).rowTexts(R.id.tvName))
    }

    @Test
    fun editingAGroupDropsAMember() {
        createGroup("Team", "", "Ann", "Bob")
        // The edit screen opens prefilled with the name and the two current members.
        val edit = openFromGroupsTab(R.id.tvEditGroup, NewOrEditGroupActivity::class.java, R.id.rvSelectedContacts, 2)
        assertEquals("Team", edit.findViewById<EditText>(R.id.edtGroupName).text.toString())

        tap(edit.findViewById(R.id.btnAddContacts))
        // Ann and Bob arrive already selected, so toggling Bob leaves only Ann, a count of 1.
        pick(follow(edit, SelectContactActivity::class.java), "Bob", expectedCount = 1)
        waitUntil { edit.list(R.id.rvSelectedContacts).adapter!!.itemCount == 1 }
        tap(edit.findViewById(R.id.btnSave))
        waitUntil { edit.isFinishing }

        val main = launch(MainActivity::class.java)
        waitUntil { groupsTab(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Team (1)"), groupsTab(main).rowTexts(R.id.tvName))
    }

    @Test
    fun deletingAGroupAsksFirst() {
        createGroup("Team", "", "Ann")
        val details = openFromGroupsTab(R.id.tvViewGroup, GroupDetailsActivity::class.java, R.id.rvContacts, 1)

        // The menu action only opens the confirm dialog; the screen stays open until it is
        // submitted.
        shadowOf(details).clickMenuItem(R.id.action_delete)
        val confirm = dialog(details) as ConfirmDialogFragment
        assertFalse(details.isFinishing)
        tap(confirm.requireView().findViewById(R.id.btnSubmit))
        assertTrue(details.isFinishing)

        val main = launch(MainActivity::class.java)
        // With no groups left, the main screen shows its no-group placeholder.
        waitUntil { main.findViewById<View>(R.id.layoutNoGroup).visibility == View.VISIBLE }
        assertEquals(0, groupsTab(main).adapter!!.itemCount)
    }

    @Test
    fun anEmptyGroupNameIsRefused() {
        val screen = launch(NewOrEditGroupActivity::class.java)
        // A name of only spaces is refused just as an empty one: a toast, and the screen stays
        // open.
        screen.findViewById<EditText>(R.id.edtGroupName).setText("   ")
        tap(screen.findViewById(R.id.btnSave))
        assertEquals(app.getString(R.string.error_group_name_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun smsAllWritesToEveryMember() {
        createGroup("Team", "", "Ann", "Bob")
        val details = openFromGroupsTab(R.id.tvViewGroup, GroupDetailsActivity::class.java, R.id.rvContacts, 2)

        shadowOf(details).clickMenuItem(R.id.action_sms)
        val sms = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Every member's number goes into one smsto URI, separated by ';' with spaces encoded, so
        // "555 0101" becomes "555%200101".
        assertEquals("smsto:555%200101;555%200202", sms.dataString)
    }

    @Test
    fun fabAddFavoriteAddsThePickedContacts() {
        val main = launch(MainActivity::class.java)
        // fabAdd makes the whole FAB menu group visible.
        tap(main.findViewById(R.id.fabAdd))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.groupFabMenu).visibility)
        tap(main.findViewById(R.id.fabAddFavorite))
        pick(follow(main, SelectContactActivity::class.java), "Ann", "Bob", expectedCount = 2)

        // Favourites are written after the selection screen closes, so the test polls the
        // repository until two are marked.
        waitUntil { runBlocking { app.contactsRepository.getContacts() }.count { it.isFavorite } == 2 }
        assertEquals(listOf("Ann", "Bob"), runBlocking { app.contactsRepository.getContacts() }.filter { it.isFavorite }.map { it.firstName })
    }

    @Test
    fun rateDialogOpensStoreOrFeedbackMail() {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_rate)
        val rate = dialog(main) as RateDialogFragment
        // With five stars, Rate starts an intent with a market URI.
        rate.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        tap(rate.requireView().findViewById(R.id.btnRate))
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)

        // Opening the menu again shows a new dialog, which the dialog helper returns as the
        // latest. Its dislike button starts a mailto intent with the subject "Feedback".
        shadowOf(main).clickMenuItem(R.id.menu_rate)
        tap(dialog(main).requireView().findViewById(R.id.btnDontLike))
        val mail = shadowOf(main).nextStartedActivity
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
