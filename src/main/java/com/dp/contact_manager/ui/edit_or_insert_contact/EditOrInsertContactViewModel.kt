/*
 * Backs a contact editor screen that either updates a loaded contact or inserts a new one, then
 * links the saved contact to the chosen groups. If loadContact has filled editingContactLiveData,
 * saving takes the update path; otherwise a new Contact is built and inserted. Phone numbers are
 * read at save time from the EditText views registered through addEditTextPhone. The photo URI,
 * selected groups and toast messages live in LiveData shared with the UI, and the group selection
 * is written after each save.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.data.model.Email
import com.dp.contact_manager.data.model.Organization
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.repository.GroupRepository
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.simple_manager.PhotoStatus
import com.simplemobiletools.commons.extensions.normalizePhoneNumber
import com.simplemobiletools.commons.models.PhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditOrInsertContactViewModel @Inject constructor(
    private val context: Context,
    private val contactsRepository: ContactsRepository,
    private val groupRepository: GroupRepository
) : ViewModel() {

    /**
     * A null value means save inserts a new contact; loadContact sets it, and the edit path then
     * changes this same object in place.
     */
    var editingContactLiveData = MutableLiveData<Contact>()
    var photoUriLiveData = MutableLiveData<String>()
    var toastLiveData = MutableLiveData<String>()

    /**
     * Rows are only ever added here, and every row is read on each save.
     */
    val listEdtPhoneNumber = ArrayList<EditText>()
    val selectedGroups = MutableLiveData<List<GroupEntity>>(ArrayList())

    private fun isContactValid(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        company: String?,
        phoneNumber: String?,
        email: String?,
        note: String?
    ): Boolean {
        // Fails only when every field is null or empty, so one field with any text, even spaces,
        // passes; phoneNumber is checked here but the saved numbers come from listEdtPhoneNumber.
        if (firstName.isNullOrEmpty() &&
            middleName.isNullOrEmpty() &&
            lastName.isNullOrEmpty() &&
            company.isNullOrEmpty() &&
            phoneNumber.isNullOrEmpty() &&
            email.isNullOrEmpty() &&
            note.isNullOrEmpty()) {
            toastLiveData.value = context.getString(R.string.fields_empty)
            return false
        }
        return true
    }

    fun editOrInsertContact(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        company: String?,
        phoneNumber: String?,
        email: String?,
        note: String?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            if (!isContactValid(firstName, middleName, lastName, company, phoneNumber, email, note)) {
                return@launch
            }

            // The photo status must be computed before fillContactValue, which overwrites
            // it.photoUri with the current value and would otherwise make the old and new URIs
            // always equal.
            editingContactLiveData.value?.let {
                val photoUpdateStatus = getPhotoUpdateStatus(
                    it.photoUri,
                    photoUriLiveData.value ?: ""
                )
                fillContactValue(it, firstName, middleName, lastName, company, email, note)
                contactsRepository.updateContact(it, photoUpdateStatus)
                // The existing id is used, so the current group selection is applied to the edited
                // contact as well.
                addContactToGroups(it.id)
                toastLiveData.value = "${firstName} ${context.getString(R.string.saved)}"
                onSuccess()
                return@launch
            }

            // Insert path: at most one e-mail is stored, typed as home, and none when the field is
            // empty.
            val emailList = ArrayList<Email>()
            if (!email.isNullOrEmpty()) {
                emailList.add(
                    Email(
                        email ?: "",
                        CommonDataKinds.Email.TYPE_HOME,
                        ""
                    )
                )
            }

            // The id argument is zero; the id actually used for groups is the one insertContact
            // returns.
            val newContact = Contact(
                0,
                "",
                firstName ?: "",
                middleName ?: "",
                lastName ?: "",
                "",
                "",
                photoUriLiveData.value ?: "",
                getListPhoneNumber(),
                emailList,
                ArrayList(),
                ArrayList(),
                "",
                0,
                -1,
                "",
                null,
                note ?: "",
                ArrayList(),
                Organization(company ?: "", ""),
                ArrayList(),
                ArrayList(),
                "",
                ""
            )
            val newId = contactsRepository.insertContact(newContact)
            addContactToGroups(newId.toInt())
            toastLiveData.value = "${newContact.firstName} ${context.getString(R.string.saved)}"
            onSuccess()
        }
    }

    private suspend fun addContactToGroups(contactId: Int) {
        selectedGroups.value?.let {
            groupRepository.addContactToGroupIfPossible(contactId, it)
        }
    }

    /**
     * Compares old and new URIs, where empty means no photo: "" to "b" is added, "a" to "" is
     * removed, "a" to "b" is changed, and equal values, including both empty, are unchanged.
     */
    private fun getPhotoUpdateStatus(oldPhotoUri: String, newPhotoUri: String): PhotoStatus {
        return when {
            oldPhotoUri.isEmpty() && newPhotoUri.isNotEmpty() -> {
                PhotoStatus.PHOTO_ADDED
            }
            oldPhotoUri.isNotEmpty() && newPhotoUri.isEmpty() -> {
                PhotoStatus.PHOTO_REMOVED
            }
            oldPhotoUri != newPhotoUri -> {
                PhotoStatus.PHOTO_CHANGED
            }
            else -> {
                PhotoStatus.PHOTO_UNCHANGED
            }
        }
    }

    private fun fillContactValue(
        contact: Contact,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        company: String?,
        email: String?,
        note: String?
    ) {
        // Fields the editor shows are replaced from the inputs, and other stored data on the
        // contact is left as it was.
        with(contact) {
            photoUri = photoUriLiveData.value ?: ""
            this.firstName = firstName ?: ""
            this.middleName = middleName ?: ""
            surname = lastName ?: ""
            // The editor has no job title field, so the stored one is kept.
            organization = Organization(company ?: "", organization.jobPosition)
            phoneNumbers = getListPhoneNumber()
            val emailList = ArrayList<Email>()
            if (!email.isNullOrEmpty()) {
                emailList.add(
                    Email(
                        email ?: "",
                        CommonDataKinds.Email.TYPE_HOME,
                        ""
                    )
                )
            }
            // Only the first e-mail is shown in the editor; the others are kept.
            emailList.addAll(emails.drop(1))
            emails = emailList
            notes = note ?: ""
        }
    }

    /**
     * Edit fields with empty text are skipped, so blank phone rows never become numbers. Each new
     * number is stored both as typed and in normalized form; an unchanged number of the edited
     * contact keeps its type, label and default flag.
     */
    private fun getListPhoneNumber(): ArrayList<PhoneNumber> {
        val listPhoneNumber = ArrayList<PhoneNumber>()
        // Matching is by exact text, so a stored "123 456" retyped as "123456" finds no match and
        // becomes a new mobile number.
        listEdtPhoneNumber.forEach {
            if (it.text.toString().isNotEmpty()) {
                listPhoneNumber.add(
                    editingContactLiveData.value?.phoneNumbers?.find { old -> old.value == it.text.toString() } ?: PhoneNumber(
                        it.text.toString(),
                        CommonDataKinds.Phone.TYPE_MOBILE,
                        "",
                        it.text.toString().normalizePhoneNumber()
                    )
                )
            }
        }
        return listPhoneNumber
    }

    fun loadContact(contactId: Int) {
        viewModelScope.launch {
            editingContactLiveData.value = contactsRepository.getContactWithId(contactId)
            // Runs after the contact is set, so the photo preview starts from the stored URI and
            // getPhotoUpdateStatus reports unchanged unless a new photo is chosen.
            photoUriLiveData.value = editingContactLiveData.value?.photoUri
        }
    }

    fun onPhotoChoosed(photoPath: String) {
        // Stores the converted URI as a string; the change shows up as a photo status only on the
        // next save.
        photoUriLiveData.value = MyFileUtil.getPhotoUri(context, photoPath).toString()
    }

    fun addEditTextPhone(edtPhone: EditText) {
        listEdtPhoneNumber.add(edtPhone)
    }

    /**
     * Returns true only when every registered field has text, and also when none are registered,
     * so an empty row blocks adding another.
     */
    fun isAddNewEditText(): Boolean {
        listEdtPhoneNumber.forEach {
            if (it.text.isEmpty()) {
                return false
            }
        }
        return true
    }

    fun onGroupsSelected(groups: List<GroupEntity>) {
        // postValue sets the value later on the main thread, so addContactToGroups reads the new
        // list only after that dispatch.
        selectedGroups.postValue(groups)
    }

    fun loadGroups(contactId: Int) {
        viewModelScope.launch {
            // Replaces any selection made earlier with the groups stored for this contact.
            selectedGroups.value = groupRepository.getContactGroup(contactId)
        }
    }
}
