/*
 * Holds the main screen's contact and group state. It loads contacts and groups from the two
 * repositories, filters them by a debounced search query and publishes the results through
 * LiveData. The private `contacts` list and the public `groups` list are master copies that are
 * only cleared and refilled on the main thread, while searches filter snapshot copies on the IO
 * dispatcher and post what they find. The group list is one flat mixed list: an expanded group is
 * followed by its contacts and a GroupButton, and `expandedGroups` records which groups to expand
 * again after each group search. onCreated must run before query updates do anything, because a
 * PublishSubject drops values that arrive while it has no subscriber.
 */
package com.dp.contact_manager.ui.main

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.GroupButton
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.VcfImporter
import com.dp.contact_manager.util.unmarked
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val context: Context,
    private val contactsRepository: ContactsRepository,
    private val groupRepository: GroupRepository
) :
    ViewModel() {
    val loadingLiveData = MutableLiveData(false)
    val favoritesLiveData = MutableLiveData<List<Contact>>(mutableListOf())
    val contactsLiveData = MutableLiveData<List<Contact>>(mutableListOf())
    /**
     * Mixes GroupEntity, Contact and GroupButton items, in the layout built by onGroupClicked.
     */
    val groupsLiveData = MutableLiveData<List<Any>>(mutableListOf())
    var toastLiveData = MutableLiveData<String>()
    private val contacts = mutableListOf<Contact>()
    val groups = mutableListOf<GroupEntity>()
    /**
     * The last query applied, starting empty (no filter); loaders and sort reuse it so refreshed
     * data stays filtered.
     */
    private var lastQuery = ""
    private val compositeDisposable = CompositeDisposable()
    private val queryPublishSubject = PublishSubject.create<String>()
    // Changed by group clicks on IO threads while a search walks it.
    private val expandedGroups = CopyOnWriteArrayList<Long>()

    fun onCreated() {
        // Only the last query after 200 ms of quiet is passed on, so typing "a" then "ab" quickly
        // runs one search for "ab"; observing on the main thread keeps `lastQuery` main-thread
        // only.
        compositeDisposable.add(queryPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ query ->
                if (lastQuery == query) return@subscribe
                lastQuery = query
                // Contacts are searched before groups in one coroutine, which is cancelled with
                // the ViewModel.
                viewModelScope.launch {
                    searchContacts(query)
                    searchGroups(query)
                }
            }, { t -> Timber.e(t) }))
    }

    fun onContactPermissionsGranted() {
        loadContacts()
        loadGroups()
    }

    fun loadContacts() {
        viewModelScope.launch {
            // Set on the main thread; it is reset only after the search below has posted its
            // results, so the spinner covers the load and the filter.
            loadingLiveData.value = true
            val allContacts = contactsRepository.getContacts()
            contacts.clear()
            contacts.addAll(allContacts)
            // Reapplies the current query so a reload does not drop an active search.
            searchContacts(lastQuery)
            loadingLiveData.value = false
        }
    }

    fun loadGroups() {
        viewModelScope.launch {
            groups.clear()
            // The list is replaced wholesale; expanded state survives because searchGroups expands
            // groups again from `expandedGroups`.
            groups.addAll(groupRepository.allGroups())
            searchGroups(lastQuery)
        }
    }

    /**
     * Keeps groups whose name contains the query (ignoring case), then hands the flat list of
     * groups to onGroupClicked with every remembered id. In that list each group is followed by
     * another group or by nothing, so each id takes the expand branch.
     */
    private fun searchGroups(query: String) {
        viewModelScope.launch {
            // A copy taken on the main thread, where loadGroups clears and refills `groups`.
            val groups = groups.toList()
            withContext(Dispatchers.IO) {
                groups.filter { it.name.contains(query, ignoreCase = true) }
            }.apply {
                onGroupClicked(expandedGroups, this)
            }
        }
    }

    /**
     * With an empty query all contacts and all favorites are posted. Otherwise a contact matches
     * if its lowercased display name contains the query after unmarked() is applied to both, or if
     * any phone number contains the query once spaces are removed from both.
     */
    private suspend fun searchContacts(query: String) {
        // A copy taken on the main thread, where loadContacts and sort clear and refill `contacts`.
        val contacts = contacts.toList()
        withContext(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            if (query.isEmpty()) {
                contactsLiveData.postValue(contacts.toList())
                favoritesLiveData.postValue(contacts.filter { it.isFavorite })
            } else {
                val results =
                    contacts.filter {
                        val markedName = it.nameToDisplay
                            .lowercase(Locale.ROOT)
                        // Example: query "55 12" becomes "5512", which matches the number "+1 555
                        // 1234" because "+15551234" contains it.
                        markedName.unmarked().contains(query.unmarked()) ||
                                it.phoneNumbers.any { number ->
                                    number.value.lowercase(Locale.ROOT)
                                        .replace(" ", "")
                                        .contains(query.lowercase(Locale.ROOT).replace(" ", ""))
                                }
                    }
                contactsLiveData.postValue(results)
                favoritesLiveData.postValue(results.filter { it.isFavorite })
            }
            Timber.e("Time to search contacts: ${System.currentTimeMillis() - time}ms")
        }
    }

    fun onSearchQueryUpdated(query: String?) {
        // A null query becomes empty, which shows every contact.
        queryPublishSubject.onNext(query?.trim()?.lowercase() ?: "")
    }

    suspend fun getGroupContacts(groupEntity: GroupEntity): List<Contact> {
        val contacts = contacts.toList()
        return withContext(Dispatchers.IO) {
            // Stored group ids are strings, so each contact id is compared as text.
            contacts.filter { groupEntity.contactIds.contains(it.id.toString()) }
        }
    }

    /**
     * Toggles each clicked group in the flat list and posts the result. Example: [G1, G2] with G1
     * holding c1 and c2 becomes [G1, c1, c2, Button(G1), G2]; clicking G1 again removes every item
     * after G1 up to G2 or the end of the list.
     */
    fun onGroupClicked(clickedIds: List<Long>, currentList: List<Any>? = null) {
        val contacts = contacts.toList()
        viewModelScope.launch(Dispatchers.IO) {
            // With no list passed in, the visible list is toggled; it is never null because it
            // starts as an empty list.
            var newGroups = (currentList ?: groupsLiveData.value!!).toMutableList()
            clickedIds.forEach { id: Long ->
                newGroups.filterIsInstance<GroupEntity>().find { it.id == id }?.apply {
                    val groupContactIds = contactIds.map { it.toInt() }
                    // The slot right after the group; an expanded group has a Contact or
                    // GroupButton here.
                    val index = newGroups.indexOf(this@apply) + 1
                    val nextItem = newGroups.getOrNull(index)
                    //unknown item type after the group, leave it as is
                    if (nextItem != null && nextItem !is GroupEntity &&
                        nextItem !is Contact && nextItem !is GroupButton
                    ) return@forEach
                    //already expanded, contract
                    if (nextItem != null && nextItem !is GroupEntity) {
                        newGroups = newGroups.toMutableList()
                        while (true) {
                            // Removes items until the next group or the end, and the GroupButton
                            // is removed with them.
                            newGroups.removeAt(index)
                            val item = newGroups.getOrNull(index)
                            if (item == null || item is GroupEntity) break
                        }
                        //un-remember expanded
                        if (expandedGroups.contains(id)) expandedGroups.remove(id)
                    } else {
                        //expand
                        val updatedList = mutableListOf<Any>()
                        // A contact that is not in the master list is not shown, even if the group
                        // names it.
                        val groupContacts = contacts.filter { groupContactIds.contains(it.id) }
                        updatedList.addAll(newGroups.subList(0, index))
                        updatedList.addAll(groupContacts)
                        updatedList.add(GroupButton(groupId = id))
                        // If the group is last, nothing follows it to copy.
                        if (nextItem != null) updatedList.addAll(
                            newGroups.subList(
                                index,
                                newGroups.size
                            )
                        )
                        //remember expanded
                        if (!expandedGroups.contains(id)) expandedGroups.add(id)
                        newGroups = updatedList
                    }
                }
            }
            // postValue, because this runs on an IO thread.
            groupsLiveData.postValue(newGroups)
        }
    }

    fun sort(sortBy: Int) {
        viewModelScope.launch {
            val sorted = withContext(Dispatchers.IO) {
                // The sort below uses Contact's natural order, which comes after this setSorting
                // call.
                Contact.setSorting(sortBy)
                contacts.toMutableList().apply { sort() }
            }
            // The master list is swapped on the main thread, as in loadContacts, so searches
            // always copy a whole list.
            contacts.clear()
            contacts.addAll(sorted)
            searchContacts(lastQuery)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the query subscription so no search starts after the ViewModel is cleared.
        compositeDisposable.clear()
    }

    fun importContactsFromFile(activity: Activity, uri: Uri) {
        viewModelScope.launch {
            // Imported contacts go to the account named by the first contact source.
            val source = contactsRepository.getAllContactSources()
                .firstOrNull()?.name ?: ""
            Timber.e("source: $source")
            // Content URIs are first copied to a temp file because the importer reads from a path;
            // file URIs pass their path as is.
            when (uri.scheme) {
                "content" -> {
                    val tempFile = MyFileUtil.getTempFile(context)
                    if (tempFile == null) {
                        toastLiveData.value = context.getString(R.string.unknown_error_occurred)
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        try {
                            val stream: InputStream = context.contentResolver.openInputStream(uri)!!
                            val fileOutputStream = FileOutputStream(tempFile)
                            // use closes both streams even if the copy throws.
                            stream.use { fileOutputStream.use { stream.copyTo(fileOutputStream) } }
                            val vcfImporter = VcfImporter(activity, contactsRepository)
                            onImportResult(vcfImporter.importContacts(tempFile.absolutePath, accountName = source))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.message)
                        }
                    }
                }
                "file" -> {
                    val vcfImporter = VcfImporter(activity, contactsRepository)
                    onImportResult(vcfImporter.importContacts(uri.path!!, accountName = source))
                }
                else -> {
                    toastLiveData.value = context.getString(R.string.invalid_file_format)
                }
            }
        }
    }

    /**
     * Can run on an IO thread, so the toast is set with postValue.
     */
    private fun onImportResult(result: VcfImporter.ImportResult) {
        if (result == VcfImporter.ImportResult.IMPORT_OK) {
            // On full success, reloads contacts and groups so the imported entries appear; a
            // partial import does not reload.
            onContactPermissionsGranted()
        }
        toastLiveData.postValue(
            when (result) {
                VcfImporter.ImportResult.IMPORT_OK -> context.getString(R.string.importing_successful)
                VcfImporter.ImportResult.IMPORT_PARTIAL -> context.getString(R.string.importing_some_entries_failed)
                else -> context.getString(R.string.importing_failed)
            }
        )
    }

    fun addContactsToFavorite(contacts: List<Contact>) {
        viewModelScope.launch {
            // Passes the repository a new ArrayList built from the given contacts.
            contactsRepository.addFavorites(ArrayList(contacts))
        }
    }
}
