/*
 * Holds one contact and its groups for a detail screen, loading them from the repositories into
 * LiveData and applying deletes, favorite toggles and primary-number changes. Each action reads
 * the contact already in contactLiveData, so loadContact must have delivered a value first; if
 * not, the action returns without effect. After favorite and default-number changes, the contact
 * is reloaded and an EventContactUpdate is posted on the default EventBus so other listeners can
 * refresh.
 */
package com.dp.contact_manager.ui.contact_detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.ui.event.EventContactUpdate
import com.dp.contact_manager.util.simple_manager.PhotoStatus
import com.simplemobiletools.commons.models.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class ContactDetailViewModel @Inject constructor(
    private val context: Context,
    private val contactsRepository: ContactsRepository,
    private val groupRepository: GroupRepository,
) : ViewModel() {

    /**
     * Stays null until loadContact completes, and can be set to null by the repository result;
     * every action below depends on it.
     */
    var contactLiveData = MutableLiveData<Contact?>()
    var contactGroupLiveData = MutableLiveData<List<GroupEntity>?>()
    var toastLiveData = MutableLiveData<String>()

    fun loadContact(contactId: Int) {
        viewModelScope.launch {
            contactLiveData.value = contactsRepository.getContactWithId(contactId)
        }
    }

    fun loadGroup(contactId: Int) {
        viewModelScope.launch {
            contactGroupLiveData.value = groupRepository.getContactGroup(contactId)
        }
    }

    /**
     * onSuccess runs only when a contact is loaded, and only after the repository delete has
     * returned.
     */
    fun deleteContact(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            contactLiveData.value?.let {
                contactsRepository.deleteContact(it)
                onSuccess.invoke()
            }
        }
    }

    fun doClickFavorite() {
        viewModelScope.launch {
            val contact = contactLiveData.value ?: return@launch
            if (contact.isFavorite) {
                contactsRepository.removeFavorites(arrayListOf(contact))
            } else {
                contactsRepository.addFavorites(arrayListOf(contact))
            }
            // loadContact starts its own coroutine, so the event below can be posted before the
            // refreshed contact arrives.
            loadContact(contact.id)
            EventBus.getDefault().post(EventContactUpdate())
        }
    }

    fun setDefault(phoneNumber: PhoneNumber) {
        viewModelScope.launch {
            val contact = contactLiveData.value ?: return@launch
            // With no numbers, nothing is written, but the contact is still reloaded and the event
            // is still posted.
            if (contact.phoneNumbers.isNotEmpty()) {
                // Only numbers matching the chosen value stay primary
                for (number in contact.phoneNumbers) {
                    // This changes the loaded object in place. For example, with A primary,
                    // choosing B sets A false and B true; numbers with equal values all become
                    // primary.
                    number.isPrimary = number.value == phoneNumber.value
                }
                contactsRepository.updateContact(
                    contact = contact,
                    photoStatus = PhotoStatus.PHOTO_UNCHANGED,
                )
            }

            loadContact(contact.id)
            EventBus.getDefault().post(EventContactUpdate())
        }
    }

    fun clearDefault() {
        viewModelScope.launch {
            val contact = contactLiveData.value ?: return@launch
            if (contact.phoneNumbers.isNotEmpty()) {
                // This clears every primary flag, leaving the contact with no default number.
                for (number in contact.phoneNumbers) {
                    if (number.isPrimary) {
                        number.isPrimary = false
                    }
                }
                contactsRepository.updateContact(
                    contact = contact,
                    photoStatus = PhotoStatus.PHOTO_UNCHANGED,
                )
            }

            loadContact(contact.id)
            EventBus.getDefault().post(EventContactUpdate())
        }

    }
}
