/*
 * Backs a screen that creates a group or edits an existing one. onCreate with a real id loads the
 * group, its photo and its matching contacts into LiveData; with no id, those stay empty and
 * saving creates a new group. onSaveClicked either updates the loaded group or inserts a new one,
 * posts the matching EventBus event and then calls onSuccess. Loading and saving share the
 * isLoading flag, so a save tap made while either one runs is ignored.
 */
package com.dp.contact_manager.ui.new_group

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.ui.event.GroupEvents
import com.dp.contact_manager.util.showToast

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@HiltViewModel
class NewGroupViewModel @Inject constructor(
    private val context: Context,
    private val groupRepository: GroupRepository,
    private val contactRepository: ContactsRepository
) : ViewModel() {

    val groupLiveData = MutableLiveData<GroupEntity>()

    /**
     * Starts as an empty list, so saving with nothing selected stores an empty id list.
     */
    val selectedContacts = MutableLiveData<List<Contact>>(ArrayList())

    private var isLoading = false

    /**
     * Held apart from the group and copied into it only when saving.
     */
    val photoLiveData = MutableLiveData<String?>()

    // -1 means no existing group is loaded
    fun onCreate(groupId: Long = -1) {
        // Returns before isLoading is touched, so all fields keep their empty starting values.
        if (groupId == -1L) return
        viewModelScope.launch {
            isLoading = true
            // If no group is found, groupLiveData stays unset and a later save creates a new
            // group.
            groupRepository.getGroup(groupId)?.let { group ->

                groupLiveData.value = group

                photoLiveData.value = group.photo

                // Group ids are stored as strings and converted with toInt before matching, so
                // "42" selects the contact whose id is 42; ids with no matching contact are left
                // out.
                contactRepository.getContacts().let { contacts ->
                    selectedContacts.value =
                        contacts.filter { group.contactIds.map { it.toInt() }.contains(it.id) }
                }
            }
            isLoading = false
        }
    }

    fun onSaveClicked(name: String, note: String?, onSuccess: () -> Unit) {
        if (isLoading) return
        viewModelScope.launch {
            isLoading = true
            // A loaded group is changed in place; return@launch skips the new-group branch below.
            groupLiveData.value?.let {
                it.photo = photoLiveData.value
                it.name = name
                it.note = note
                it.contactIds = selectedContacts.value?.map { it.id.toString() }?.toMutableList()
                    ?: mutableListOf()
                groupRepository.updateGroup(it)
                EventBus.getDefault().post(GroupEvents.GroupUpdated())
                onSuccess()
                isLoading = false
                return@launch
            }
            groupRepository.newGroup(name, note, photoLiveData.value, (selectedContacts.value?.map { it.id.toString() }?.toMutableList()
                ?: mutableListOf()))
            EventBus.getDefault().post(GroupEvents.NewGroupAdded())
            onSuccess()
            isLoading = false
        }
    }

    fun onPhotoSelected(path: String) {
        // postValue applies the value later on the main thread, so this can be called from any
        // thread.
        photoLiveData.postValue(path)
    }

    fun isValidGroup(groupName: String): Boolean {
        // A name of only spaces trims to empty, so it shows the toast and is rejected.
        if (groupName.trim().isEmpty()) {
            context.showToast(R.string.error_group_name_empty)
            return false
        }
        return true
    }

    fun onContactsSelected(list: List<Contact>) {
        selectedContacts.postValue(list)
    }
}
