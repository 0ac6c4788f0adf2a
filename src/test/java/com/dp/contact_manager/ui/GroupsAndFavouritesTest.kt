package com.dp.contact_manager.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.contacts.ContactsProvider2
import com.dp.contact_manager.AppHost
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.dialog_rate.RateDialogFragment
import com.dp.contact_manager.ui.group_details.GroupDetailsActivity
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.util.MySharedPreferences
import com.simplemobiletools.commons.models.PhoneNumber
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupsAndFavouritesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var contacts: ContactsRepository

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        contacts = ContactsRepository(app, MySharedPreferences(app))
        AppHost.clearTapGuard()
        runBlocking {
            contacts.insertContact(contact("Ann", "555 0101"))
            contacts.insertContact(contact("Bob", "555 0202"))
            contacts.insertContact(contact("Cid", "555 0303"))
        }
    }

    // Activities register with the process-wide EventBus, so each test takes its own down.
    @After
    fun tearDown() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun contact(first: String, phone: String) = Contact(
        0, "", first, "", "Doe", "", "", "", arrayListOf(PhoneNumber(phone, 2, "", phone.filter { it.isDigit() })),
        arrayListOf(Email("${first.lowercase()}@x.org", 1, "")), ArrayList(), ArrayList(), "", 0, -1, "", null,
        "", ArrayList(), Organization("", ""), ArrayList(), ArrayList(), "", ""
    )

    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** Lets the double-tap guard's interval pass before tapping. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent)
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.rowTexts(id: Int) =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    private fun title(activity: Activity) = (activity as AppCompatActivity).supportActionBar!!.title.toString()

    /** On the selection screen: toggles the contacts with these first names, then Next. */
    private fun pick(select: SelectContactActivity, vararg firstNames: String, expectedCount: Int) {
        val rows = select.list(R.id.rvContacts)
        waitFor { rows.adapter!!.itemCount == 3 }
        rows.rowTexts(R.id.tvName).forEachIndexed { position, name ->
            if (name.substringBefore(' ') in firstNames) rows.row(position).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(expectedCount.toString(), title(select))
        tap(select.findViewById(R.id.btnNext))
        assertTrue(select.isFinishing)
    }

    private fun createGroup(name: String, note: String, vararg members: String) {
        val screen = launch(NewOrEditGroupActivity::class.java)
        screen.findViewById<EditText>(R.id.edtGroupName).setText(name)
        screen.findViewById<EditText>(R.id.edtNote).setText(note)
        tap(screen.findViewById(R.id.btnAddContacts))
        pick(follow(screen, SelectContactActivity::class.java), *members, expectedCount = members.size)
        waitFor { screen.list(R.id.rvSelectedContacts).adapter!!.itemCount == members.size }
        tap(screen.findViewById(R.id.btnSave))
        waitFor { screen.isFinishing }
    }

    private fun groupsTab(main: MainActivity) = main.list(R.id.rvGroups)

    /**
     * Main screen, Groups tab: expands the first group, taps one of its buttons and waits for the
     * screen reached to list the members.
     */
    private fun <T : Activity> openFromGroupsTab(buttonId: Int, type: Class<T>, listId: Int, members: Int): T {
        val main = launch(MainActivity::class.java)
        val groups = groupsTab(main)
        waitFor { groups.adapter!!.itemCount == 1 }
        tap(groups.row(0))
        waitFor { groups.adapter!!.itemCount > 1 }
        tap(groups.row(groups.adapter!!.itemCount - 1).findViewById(buttonId))
        return follow(main, type).also { screen -> waitFor { screen.list(listId).adapter!!.itemCount == members } }
    }

    private fun dialog(activity: AppCompatActivity): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    }

    @Test
    fun newGroupWithTwoMembersShowsInGroupsTabAndDetails() {
        createGroup("Team", "weekly call", "Ann", "Bob")

        val details = openFromGroupsTab(R.id.tvViewGroup, GroupDetailsActivity::class.java, R.id.rvContacts, 2)
        assertEquals("Team (2)", details.findViewById<TextView>(R.id.tvGroupName).text.toString())
        assertEquals("weekly call", details.findViewById<TextView>(R.id.tvNote).text.toString())
        assertEquals(listOf("Ann Doe", "Bob Doe"), details.list(R.id.rvContacts).rowTexts(R.id.tvName))
    }

    @Test
    fun editingAGroupDropsAMember() {
        createGroup("Team", "", "Ann", "Bob")
        val edit = openFromGroupsTab(R.id.tvEditGroup, NewOrEditGroupActivity::class.java, R.id.rvSelectedContacts, 2)
        assertEquals("Team", edit.findViewById<EditText>(R.id.edtGroupName).text.toString())

        tap(edit.findViewById(R.id.btnAddContacts))
        pick(follow(edit, SelectContactActivity::class.java), "Bob", expectedCount = 1)
        waitFor { edit.list(R.id.rvSelectedContacts).adapter!!.itemCount == 1 }
        tap(edit.findViewById(R.id.btnSave))
        waitFor { edit.isFinishing }

        val main = launch(MainActivity::class.java)
        waitFor { groupsTab(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("Team (1)"), groupsTab(main).rowTexts(R.id.tvName))
    }

    @Test
    fun deletingAGroupAsksFirst() {
        createGroup("Team", "", "Ann")
        val details = openFromGroupsTab(R.id.tvViewGroup, GroupDetailsActivity::class.java, R.id.rvContacts, 1)

        shadowOf(details).clickMenuItem(R.id.action_delete)
        val confirm = dialog(details) as ConfirmDialogFragment
        assertFalse(details.isFinishing)
        tap(confirm.requireView().findViewById(R.id.btnSubmit))
        assertTrue(details.isFinishing)

        val main = launch(MainActivity::class.java)
        waitFor { main.findViewById<View>(R.id.layoutNoGroup).visibility == View.VISIBLE }
        assertEquals(0, groupsTab(main).adapter!!.itemCount)
    }

    @Test
    fun anEmptyGroupNameIsRefused() {
        val screen = launch(NewOrEditGroupActivity::class.java)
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
        assertEquals("smsto:555%200101;555%200202", sms.dataString)
    }

    @Test
    fun fabAddFavoriteAddsThePickedContacts() {
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.fabAdd))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.groupFabMenu).visibility)
        tap(main.findViewById(R.id.fabAddFavorite))
        pick(follow(main, SelectContactActivity::class.java), "Ann", "Bob", expectedCount = 2)

        waitFor { runBlocking { contacts.getContacts() }.count { it.isFavorite } == 2 }
        assertEquals(listOf("Ann", "Bob"), runBlocking { contacts.getContacts() }.filter { it.isFavorite }.map { it.firstName })
    }

    @Test
    fun rateDialogOpensStoreOrFeedbackMail() {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_rate)
        val rate = dialog(main) as RateDialogFragment
        rate.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        tap(rate.requireView().findViewById(R.id.btnRate))
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)

        shadowOf(main).clickMenuItem(R.id.menu_rate)
        tap(dialog(main).requireView().findViewById(R.id.btnDontLike))
        val mail = shadowOf(main).nextStartedActivity
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
