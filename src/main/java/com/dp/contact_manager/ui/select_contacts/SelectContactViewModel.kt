/*
 * Loads contacts for a selection screen, tracks the chosen contact ids and filters the shown list
 * by a typed query. onCreated must run first: it seeds the selected ids, loads `contacts` in
 * viewModelScope, builds ContactSelectable items with loadingLiveData raised meanwhile, and
 * subscribes to the query subject. Keywords from onQueryChanged are debounced by 200 ms, then
 * search filters a copy of `contacts` off the main thread and posts fresh items.
 * selectedContactIds is the shared selection, read when items are built and by
 * getSelectedContacts.
 */
package com.dp.contact_manager.ui.select_contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.util.unmarked
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.subjects.PublishSubject
import timber.log.Timber

@HiltViewModel
class SelectContactViewModel @Inject constructor(
    private val contactsRepository: ContactsRepository,
): ViewModel() {
    /**
     * Kept so onCleared can end the debounced query stream.
     */
    private var querySubscription: Subscription? = null

    /**
     * Full unfiltered list; search filters a copy and getSelectedContacts resolves ids against it.
     */
    val contacts = mutableListOf<Contact>()

    val contactsLiveData = MutableLiveData<List<ContactSelectable>>(listOf())
    val selectedContactIds = MutableLiveData<List<Int>>(listOf())
    val loadingLiveData = MutableLiveData<Boolean>(false)

    private val queryPublishSubject = PublishSubject.create<String?>()

    /**
     * Copies and assigns only when the id is absent, so ids stay unique and observers get a new
     * list only on a real change.
     */
    fun  addSelectedId(id: Int) {
        val list = selectedContactIds.value!!.toMutableList()
        if (!list.contains(id)) {
            list.add(id)
            selectedContactIds.value = list
        }
    }

    fun removeSelectedId(id: Int) {
        val list = selectedContactIds.value!!.toMutableList()
        if (list.contains(id)) {
            list.remove(id)
            selectedContactIds.value = list
        }
    }

    /**
     * A PublishSubject drops items sent before it has a subscriber, so queries before this call
     * are lost.
     */
    fun onCreated(selectedIds: List<Int>) {
        selectedContactIds.value = selectedIds

        viewModelScope.launch {
            loadingLiveData.value = true
            val newContacts = contactsRepository.getContacts()
            contacts.clear()
            contacts.addAll(newContacts)

            // isSelected is a snapshot; later add or remove calls don't update these items until
            // the list is rebuilt.
            val selectableContacts = getSelectableContacts(newContacts)
            contactsLiveData.value = selectableContacts
            loadingLiveData.value = false
        }

        // Debounce typing so a search runs only after the query settles
        querySubscription = queryPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
            .subscribe({
                search(it)
            }, {
                Timber.e(it)
            })
    }

    fun getSelectedContacts(): List<Contact> {
        val selectedIds = selectedContactIds.value ?: return emptyList()
        return contacts.filter {
            selectedIds.contains(it.id)
        }
    }

    private suspend fun getSelectableContacts(contacts: List<Contact>) = withContext(Dispatchers.IO) {
        return@withContext contacts.map {
            ContactSelectable(
                contact = it,
                isSelected = selectedContactIds.value?.contains(it.id) == true
            )
        }
    }

    fun onQueryChanged(keyword: String?) {
        queryPublishSubject.onNext(keyword)
    }

    /**
     * The debounce callback runs off the main thread; launching in viewModelScope moves the copy
     * onto the main dispatcher.
     */
    private fun search(query: String?) {
        viewModelScope.launch {
            // A copy taken on the main thread, where onCreated clears and refills `contacts`.
            val contacts = contacts.toList()
            withContext(Dispatchers.IO) {
                // A null or empty query restores the full list.
                if (!query.isNullOrEmpty()) {
                    val newContacts = contacts.filter { contact ->
                        contact.nameToDisplay.lowercase().unmarked().contains(query.lowercase().unmarked())
                            || contact.phoneNumbers.any {
                                // Spaces are stripped on both sides, so query "12 3" becomes "123"
                                // and matches "+1 234" read as "+1234".
                                it.value.lowercase().replace(" ", "").contains(query.lowercase().replace(" ", ""))
                            }
                    }

                    // postValue because this runs on an IO thread.
                    contactsLiveData.postValue(getSelectableContacts(newContacts))
                } else {
                    contactsLiveData.postValue(getSelectableContacts(contacts))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        querySubscription?.unsubscribe()
    }
}
