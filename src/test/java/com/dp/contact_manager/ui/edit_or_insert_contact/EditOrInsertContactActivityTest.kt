/*
 * Robolectric tests for the contact editor. A new contact is opened through the screen's launcher;
 * edit and insert cases are opened with hand-built ACTION_EDIT or ACTION_INSERT intents through
 * Screens.start. Fields are filled with setText, buttons are pressed with tap, and each save is
 * awaited through isFinishing before storage is read back. Groups are created in the
 * GroupRepository held by the screen's view model, reached by reflection, so the group picker
 * lists them; picking groups goes to SelectGroupsActivity and back. The tests cover creating a
 * contact, editing while keeping fields the form does not show, a picker rotation, an empty form
 * and a prefilled phone.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact

import android.content.ContentUris
import android.content.Intent
import android.provider.ContactsContract
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dp.contact_manager.AppHost
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.ui.Screens
import com.dp.contact_manager.ui.Screens.app
import com.dp.contact_manager.ui.Screens.contact
import com.dp.contact_manager.ui.Screens.insert
import com.dp.contact_manager.ui.Screens.startedFrom
import com.dp.contact_manager.ui.Screens.tap
import com.dp.contact_manager.ui.Screens.waitUntil
import com.dp.contact_manager.ui.select_groups.SelectGroupsActivity
import com.dp.contact_manager.util.simple_manager.PhotoStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditOrInsertContactActivityTest {
    @Before
    fun setUp() = Screens.setUp()

    @After
    fun tearDown() = Screens.tearDown()

    private fun EditOrInsertContactActivity.field(id: Int) = findViewById<EditText>(id)

    private fun openNew() = Screens.open<EditOrInsertContactActivity> {
        EditOrInsertContactActivity.openEditOrInsertContactActivity(it)
    }

    /** The app's own group store, held by the screen's view model. */
    private fun groups(editor: EditOrInsertContactActivity) =
        EditOrInsertContactViewModel::class.java.getDeclaredField("groupRepository").run {
            // The field is private, so access must be opened before it can be read.
            isAccessible = true
            get(ViewModelProvider(editor)[EditOrInsertContactViewModel::class.java]) as GroupRepository
        }

    /**
     * Display names of every stored contact, read through the repository.
     */
    private fun storedNames() = runBlocking { app.contactsRepository.getContacts() }.map { it.nameToDisplay }

    @Test
    fun createsAContactWithTwoPhonesAnEmailAndAGroup() {
        val editor = openNew()
        val groupRepository = groups(editor)
        // Two groups give the picker a choice; only Team is ticked below.
        runBlocking { groupRepository.newGroup("Team"); groupRepository.newGroup("Gym") }

        editor.field(R.id.edtFirstName).setText("Ann")
        editor.field(R.id.edtLastName).setText("Zed")
        val phones = editor.findViewById<ViewGroup>(R.id.layoutPhoneList)
        editor.field(R.id.edtPhone).setText("555 0101")
        // a filled phone field brings a blank one
        (phones.getChildAt(phones.childCount - 1) as EditText).setText("555 0202")
        // The second fill adds yet another blank field, so the last child is empty again. The save
        // below stores two numbers, which shows blank fields are left out.
        assertEquals("", (phones.getChildAt(phones.childCount - 1) as EditText).text.toString())
        editor.field(R.id.edtEmail).setText("ann@x.org")

        tap(editor.findViewById(R.id.btnAddToGroups))
        val select = startedFrom<SelectGroupsActivity>(editor)
        val list = select.findViewById<RecyclerView>(R.id.rvContacts)
        // The list binds asynchronously; two children means both groups are shown.
        waitUntil { list.childCount == 2 }
        // Rows are matched by name prefix, so the test does not depend on whether Team or Gym
        // comes first.
        val team = (0 until 2).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.startsWith("Team") }
        tap(team)
        // btnNext sends the ticked groups back to the editor, which then lists one entry in
        // layoutGroupList.
        tap(select.findViewById(R.id.btnNext))
        waitUntil { editor.findViewById<ViewGroup>(R.id.layoutGroupList).childCount == 1 }

        tap(editor.findViewById(R.id.btnSave))
        // Saving runs in the background and closes the editor when it is done.
        waitUntil { editor.isFinishing }
        // single also checks that exactly one contact was stored.
        val id = runBlocking { app.contactsRepository.getContacts() }.single().id
        val stored = contact(id)!!
        assertEquals("Ann Zed", stored.nameToDisplay)
        assertEquals(listOf("555 0101", "555 0202"), stored.phoneNumbers.map { it.value })
        assertEquals(listOf("ann@x.org"), stored.emails.map { it.value })
        // Membership is read back through the same group store that created Team.
        assertEquals(listOf("Team"), runBlocking { groupRepository.getContactGroup(id) }.map { it.name })
    }

    @Test
    fun editingChangesTheMiddleNameAndKeepsWhatTheEditorDoesNotShow() {
        val id = insert("Ann", "Zed", listOf("1" to true), middle = "Lee")
        val work = Email("ann@work.org", 1, "")
        // The organization and a second e-mail are written only to storage, and the editor must
        // keep them through its own save.
        runBlocking {
            app.contactsRepository.updateContact(contact(id)!!.apply {
                organization = Organization("Acme", "Boss"); emails.add(work)
            }, PhotoStatus.PHOTO_UNCHANGED)
        }
        // The edit URI is built from the stored contact's contactId, not from the id insert
        // returned.
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact(id)!!.contactId.toLong())
        val editor = Screens.start<EditOrInsertContactActivity>(
            Intent(Intent.ACTION_EDIT, uri).setClass(app, EditOrInsertContactActivity::class.java)
        )
        val middle = editor.field(R.id.edtMidđleName)
        // The editor fills its fields in the background, so the stored middle name is awaited
        // before it is changed.
        waitUntil { middle.text.toString() == "Lee" }

        middle.setText("Mae")
        tap(editor.findViewById(R.id.btnSave))
        waitUntil { editor.isFinishing }
        // The display name joins first, middle and last name: "Ann Mae Zed".
        assertEquals("Ann Mae Zed", contact(id)!!.nameToDisplay)
        // the job title, the second e-mail and the default number stay
        assertEquals(Organization("Acme", "Boss"), contact(id)!!.organization)
        assertEquals(listOf("Ann@x.org", work.value), contact(id)!!.emails.map { it.value })
        assertTrue(contact(id)!!.phoneNumbers.single().isPrimary)
    }

    @Test
    fun groupsTickedBeforeARotationStayTicked() {
        val editor = openNew()
        runBlocking { groups(editor).newGroup("Team"); groups(editor).newGroup("Gym") }
        tap(editor.findViewById(R.id.btnAddToGroups))
        // The picker is tracked with AppHost and its controller is kept, so it can be recreated
        // below.
        val select = AppHost.track(Robolectric.buildActivity(SelectGroupsActivity::class.java, shadowOf(editor).nextStartedActivity)).setup()
        waitUntil { select.get().findViewById<RecyclerView>(R.id.rvContacts).childCount == 2 }
        tap(select.get().findViewById<RecyclerView>(R.id.rvContacts).getChildAt(0))

        // recreate destroys and rebuilds the picker the way a configuration change does; the tick
        // must survive it.
        select.recreate()
        waitUntil { select.get().findViewById<RecyclerView>(R.id.rvContacts).childCount == 2 }
        // The title shows how many groups are ticked, so "1" means the tick made before the
        // recreate was kept.
        assertEquals("1", select.get().supportActionBar!!.title.toString())
        tap(select.get().findViewById(R.id.btnNext))
        // The editor receives that one group, so the rebuilt picker passed the earlier tick back.
        waitUntil { editor.findViewById<ViewGroup>(R.id.layoutGroupList).childCount == 1 }
    }

    @Test
    fun savingWithEveryFieldEmptyStoresNothing() {
        val editor = openNew()
        // Nothing was typed before saving.
        tap(editor.findViewById(R.id.btnSave))

        // The save is refused with the fields_empty toast, the editor stays open, and no contact
        // is written.
        assertEquals(editor.getString(R.string.fields_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(storedNames().isEmpty())
    }

    @Test
    fun insertWithAPhoneExtraPrefillsThePhone() {
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            .setClass(app, EditOrInsertContactActivity::class.java)
            .putExtra(ContactsContract.Intents.Insert.PHONE, "555 0199")
        val editor = Screens.start<EditOrInsertContactActivity>(intent)

        assertEquals("555 0199", editor.field(R.id.edtPhone).text.toString())
    }
}
