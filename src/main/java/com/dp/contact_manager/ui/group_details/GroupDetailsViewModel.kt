/*
 * Loads one group and the contacts it lists into two LiveData fields, and deletes the group on
 * request. Run onCreated first, because onDeleteClicked and reloadGroup do nothing until
 * groupLiveData holds a group.
 */
package com.dp.contact_manager.ui.group_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.ui.event.GroupEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class GroupDetailsViewModel @Inject constructor(
    private val groupRepository: GroupRepository,
    private val contactsRepository: ContactsRepository
) : ViewModel() {

    val groupLiveData = MutableLiveData<GroupEntity>()
    val contactsInGroupLiveData = MutableLiveData<List<Contact>>()

    fun onCreated(groupId: Long) {
        viewModelScope.launch {
            // An unknown id leaves both LiveData fields unchanged.
            val group = groupRepository.getGroup(groupId) ?: return@launch

            // The group is published before the contact lookup, so observers get it first.
            groupLiveData.value = group

            val contacts = loadSelectedContacts(group.contactIds)
            contactsInGroupLiveData.value = contacts
        }
    }

    fun onDeleteClicked() {
        groupLiveData.value?.let { group ->
            val id = group.id
            // The GroupDeleted event is posted right after deleteGroup returns.
            groupRepository.deleteGroup(id)
            EventBus.getDefault().post(GroupEvents.GroupDeleted())
        }
    }

    fun reloadGroup() {
        groupLiveData.value?.let { onCreated(it.id) }
    }

    private suspend fun loadSelectedContacts(stringIds: List<String>) =
        withContext(Dispatchers.IO) {
            // Ids are stored as strings, and a non-numeric entry throws NumberFormatException.
            val ids = stringIds.map { it.toInt() }
            // All contacts are fetched and then filtered. For ids ["3","7"], only contacts 3 and 7
            // remain, in repository order.
            contactsRepository.getContacts().filter {
                ids.contains(it.id)
            }
        }
}
