/*
 * Drives GroupRepository through one group's whole life on an ObjectBox store built from the
 * application context, with a real photo file. The test creates a group with members "1" and "2"
 * and adds contact 3. It then passes contact 1 with no groups, which takes it out of the group.
 * Deleting the group removes both its record and its photo file.
 */
package com.dp.contact_manager.repository

import android.app.Application
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.db.MyObjectBox
import com.dp.contact_manager.util.MySharedPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupRepositoryTest {

    @Test
    fun groupLifecycle() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val box = MyObjectBox.builder().androidContext(context).build().boxFor(GroupEntity::class.java)
        val preferences = MySharedPreferences(context)
        val repository = GroupRepository(context, box, preferences)
        // Only the file's existence matters: deleteGroup is expected to remove it.
        val photo = File(context.filesDir, "group.jpg").apply { writeText("jpeg") }

        repository.newGroup("Team", "weekly", photo.absolutePath, mutableListOf("1", "2"))
        val group = repository.allGroups().single()
        assertTrue(group.id > 0)
        assertEquals("Team", group.name)
        assertEquals(listOf("1", "2"), group.contactIds)
        // Creating a group also stores an avatar colour under its colorKey.
        assertNotNull(preferences.getColor(group.colorKey, null))

        repository.addContactToGroupIfPossible(3, listOf(group))
        assertEquals(listOf("1", "2", "3"), repository.getGroup(group.id)!!.contactIds)
        // With an empty group list, contact 1 is removed from the group it was in, leaving "2" and
        // "3".
        repository.addContactToGroupIfPossible(1, emptyList())
        assertEquals(listOf("2", "3"), repository.getGroup(group.id)!!.contactIds)
        // getContactGroup returns the groups whose member ids include the given contact.
        assertEquals(listOf(group.id), repository.getContactGroup(2).map { it.id })

        repository.deleteGroup(group.id)
        assertNull(repository.getGroup(group.id))
        assertFalse(photo.exists())
        assertTrue(repository.allGroups().isEmpty())
    }
}
