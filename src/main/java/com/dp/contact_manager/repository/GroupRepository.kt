/*
 * Stores contact groups in an ObjectBox box and records each group's members as a list of contact
 * ids kept as strings. Creating a group also picks a random color from the shared-preferences
 * palette and stores it in the cached color map under the group's color key.
 * addContactToGroupIfPossible keeps membership in sync: it reads the groups through
 * getContactGroup and writes each changed group back with updateGroup.
 */
package com.dp.contact_manager.repository

import android.content.Context
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.util.MySharedPreferences
import com.simplemobiletools.commons.extensions.random
import io.objectbox.Box
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class GroupRepository @Inject constructor(
    private val context: Context,
    private val groupBox: Box<GroupEntity>,
    private val sharedPreferences: MySharedPreferences
) {
    suspend fun newGroup(
        name: String,
        note: String? = null,
        photo: String? = null,
        contactIds: MutableList<String> = ArrayList()
    ) =
        withContext(Dispatchers.IO) {
            // An id of 0 makes ObjectBox assign a new id when the entity is put.
            val group = GroupEntity(0L, name, note, photo, contactIds)
            groupBox.put(group)
            Timber.e("Group key: ${group.colorKey}")
            // create random color for group
            val color = sharedPreferences.colors[(0 until sharedPreferences.colors.size).random()]
            val colorWithTransparency =  color.toInt()
            // update cached
            val colorMap = HashMap<String, Int>().apply {
                putAll(sharedPreferences.cachedColorMap)
                put(group.colorKey, colorWithTransparency)
            }
            sharedPreferences.updateColorMap(colorMap)
        }

    fun updateGroup(groupEntity: GroupEntity) {
        groupBox.put(groupEntity)
    }

    fun deleteGroup(id: Long) {
        val group = getGroup(id)
        if (group != null) {
            // The photo file is deleted only if it exists and is a plain file, and nothing happens
            // for an unknown id.
            group.photo?.let {
                val file = File(it)
                if (file.exists() && !file.isDirectory) {
                    file.delete()
                }
            }
            groupBox.remove(group)
        }
    }

    fun getGroup(id: Long) = groupBox[id]

    /**
     * Loads every group and filters them in memory, matching the contact id as a string, so 42
     * matches "42".
     */
    suspend fun getContactGroup(contactId: Int): List<GroupEntity> = withContext(Dispatchers.IO) {
        val contactIdString = contactId.toString()
        allGroups(). filter {
            it.contactIds.contains(contactIdString)
        }
    }

    suspend fun addContactToGroupIfPossible(contactId: Int, groups: List<GroupEntity>) =
        withContext(Dispatchers.IO) {
            val contactIdString = contactId.toString()
            val newGroupIds = groups.map {
                it.id
            }
            // remove contact from groups no longer selected
            val removedGroupIds = getContactGroup(contactId).filter {
                newGroupIds.contains(it.id).not()
            }
            removedGroupIds.forEach {
                it.contactIds.remove(contactIdString)
                updateGroup(it)
            }
            // add new group if necessary
            groups.forEach {
                // The contains check keeps the same contact id from being added to a group twice.
                if (it.contactIds.contains(contactIdString).not()) {
                    it.contactIds.add(contactIdString)
                    updateGroup(it)
                }
            }
        }

    suspend fun allGroups() = withContext(Dispatchers.IO) {
        groupBox.all
    }
}
