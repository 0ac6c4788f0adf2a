/*
 * Shows one contact's details and turns taps on them into calls, texts, emails, edits, sharing and
 * deletion. On every onResume, and whenever an EventContactUpdate arrives, loadContact asks for
 * contacts permissions and then passes an id to the ViewModel. The id comes from an intent extra
 * or is resolved from a contacts URI. The ViewModel's LiveData then drives showContactInfo,
 * showContactGroup and toasts. Click handlers read the latest value of viewModel.contactLiveData,
 * so they do nothing until a contact has loaded.
 */
package com.dp.contact_manager.ui.contact_detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu

import com.bumptech.glide.Glide
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ActivityContactDetailBinding
import com.dp.contact_manager.databinding.LayoutItemContactGroupBinding
import com.dp.contact_manager.ui.confirm_dialog.ConfirmData
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.confirm_dialog.ConfirmType
import com.dp.contact_manager.ui.confirm_dialog.OnConfirmListener
import com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactActivity
import com.dp.contact_manager.ui.event.EventContactUpdate
import com.dp.contact_manager.ui.photo_detail.PhotoDetailActivity
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.dp.contact_manager.util.simple_manager.copyToClipboard
import com.dp.contact_manager.util.simple_manager.getContactUriRawId
import com.dp.contact_manager.util.simple_manager.getLookupUriRawId
import com.dp.contact_manager.util.simple_manager.sendEmailIntent
import com.dp.contact_manager.util.simple_manager.shareContacts
import com.dp.contact_manager.util.simple_manager.startCall
import com.dp.contact_manager.util.simple_manager.startCallIntent
import com.dp.contact_manager.util.simple_manager.startDialIntent
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.extensions.launchSendSMSIntent
import com.simplemobiletools.commons.models.PhoneNumber
import com.simplemobiletools.commons.models.RadioItem

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

@AndroidEntryPoint
class ContactDetailActivity : Hilt_ContactDetailActivity<ActivityContactDetailBinding>(),
    OnConfirmListener {

    companion object {

        /**
         * openContactDetailActivity writes this extra; loadContact reads it back, with -1 when it
         * is absent.
         */
        private const val CONTACT_ID_KEY = "contact_id"

        /**
         * In-app entry point; contacts opened from outside arrive with an intent action and data
         * URI instead of this extra.
         */
        fun openContactDetailActivity(activity: Activity, contactId: Int) {
            val intent = Intent(activity, ContactDetailActivity::class.java)
            intent.putExtra(CONTACT_ID_KEY, contactId)
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var permissionObserver: PermissionObserver

    @Inject
    lateinit var sharedPreferences: MySharedPreferences

    override val getBindingInflater: (LayoutInflater) -> ActivityContactDetailBinding
        get() = ActivityContactDetailBinding::inflate

    private val viewModel: ContactDetailViewModel by viewModels()

    /**
     * permissionObserver.init runs first because every permission request in this class, including
     * the one in loadContact, goes through permissionObserver.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        permissionObserver.init(this)
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        setListener()

        observeLiveData()

        adManager.showInterstitialIfNeeded(this)
        addBanner(binding.adContainer, adManager)
    }

    override fun onResume() {
        super.onResume()
        loadContact()
    }

    private fun observeLiveData() {
        // Null emissions are ignored, so the screen keeps whatever it last showed.
        viewModel.contactLiveData.observe(this) { contact ->
            if (contact == null) return@observe

            showContactInfo(contact)
        }

        viewModel.contactGroupLiveData.observe(this) { listGroup ->
            if (listGroup == null) return@observe

            showContactGroup(listGroup)
        }

        viewModel.toastLiveData.observe(this) { message ->
            if (message == null) return@observe
            showToast(message = message)
        }
    }

    /**
     * Old rows are removed before re-adding, so repeated loads do not duplicate groups; an empty
     * list only hides the section and leaves any old rows hidden inside it.
     */
    private fun showContactGroup(listGroup: List<GroupEntity>) {
        if (listGroup.isNotEmpty()) {
            binding.ivGroup.visibility = View.VISIBLE
            binding.layoutGroupList.visibility = View.VISIBLE
            binding.layoutGroupList.removeAllViews()
            listGroup.forEach {
                addContactGroupView(it)
            }
        } else {
            binding.ivGroup.visibility = View.GONE
            binding.layoutGroupList.visibility = View.GONE
        }
    }

    private fun addContactGroupView(contactGroup: GroupEntity) {
        // The row is inflated with attachToRoot false so it takes layout params from
        // layoutGroupList, then is added explicitly below.
        val groupBinding =
            LayoutItemContactGroupBinding.inflate(
                LayoutInflater.from(this),
                binding.layoutGroupList, false
            )
        // The colour is looked up by the group's colorKey and passed on as is, even if it is null.
        val bgColor = sharedPreferences.getColor(contactGroup.colorKey, null)
        groupBinding.ivAvatar.setAvatarInfo(
            contactGroup.photo,
            contactGroup.name,
            bgColor
        )
        groupBinding.tvName.text = contactGroup.name
        binding.layoutGroupList.addView(groupBinding.root)
    }

    private fun showContactInfo(contact: Contact) {
        // The background is only changed when a colour is stored, so a null result leaves the
        // layout's current colour.
        val backgroundColor = sharedPreferences.getColor(contact.colorKey, null)
        if (backgroundColor != null) {
            binding.layoutAvatar.setBackgroundColor(backgroundColor)
        }
        // The first character of the display name, uppercased, e.g. "anna" gives "A"; an empty
        // name falls back to the n_a string.
        binding.tvAvatar.text = contact.nameToDisplay.firstOrNull()?.toString()?.uppercase()
            ?: getString(R.string.n_a)
        Glide.with(this)
            .load(contact.photoUri)
            .into(binding.ivAvatar)


        val imageResource =
            if (contact.isFavorite) R.drawable.ic_favorite_seleted else R.drawable.ic_star
        binding.btnFavorite.setImageResource(imageResource)

        binding.tvFullName.text = contact.nameToDisplay

        // phone numbers
        if (contact.phoneNumbers.isNotEmpty()) {
            // Rows are cleared only in this branch; when there are no numbers, the old rows stay
            // but are hidden, unless the placeholder below replaces them.
            binding.layoutPhoneList.removeAllViews()
            contact.phoneNumbers.forEach { phoneNumber ->
                addNewTextViewPhone(phoneNumber)
            }
            binding.btnCall.visibility = View.VISIBLE
            binding.btnSMS.visibility = View.VISIBLE
            binding.layoutPhoneList.visibility = View.VISIBLE
            binding.ivPhone.visibility = View.VISIBLE
        } else {
            binding.btnCall.visibility = View.GONE
            binding.btnSMS.visibility = View.GONE
            binding.layoutPhoneList.visibility = View.GONE
            binding.ivPhone.visibility = View.GONE
        }

        // emails
        if (contact.emails.isNotEmpty()) {
            // Only the first email is shown here; doClickButtonEmail offers all of them.
            binding.tvMail.text = contact.emails.first().value
            binding.btnEmail.visibility = View.VISIBLE
            binding.ivMail.visibility = View.VISIBLE
            binding.tvMail.visibility = View.VISIBLE
        } else {
            binding.btnEmail.visibility = View.GONE
            binding.ivMail.visibility = View.GONE
            binding.tvMail.visibility = View.GONE
        }


        // When there is neither a phone nor an email, this overrides the GONE states set above and
        // shows "add phone" and "add email" placeholders. The call, SMS and email buttons stay
        // hidden.
        if (contact.phoneNumbers.isEmpty() && contact.emails.isEmpty()) {
            binding.layoutPhoneList.visibility = View.VISIBLE
            binding.ivPhone.visibility = View.VISIBLE
            addTextViewAddPhone()

            binding.ivMail.visibility = View.VISIBLE
            binding.tvMail.visibility = View.VISIBLE
            binding.tvMail.text = getString(R.string.add_email)
        }

        // notes
        if (contact.notes.isNotEmpty()) {
            binding.tvNote.text = contact.notes
            binding.ivNote.visibility = View.VISIBLE
            binding.tvNote.visibility = View.VISIBLE
        } else {
            binding.ivNote.visibility = View.GONE
            binding.tvNote.visibility = View.GONE
        }

        // organization
        if (contact.organization.isNotEmpty()) {
            binding.tvCompany.text = contact.organization.company
            binding.ivCompany.visibility = View.VISIBLE
            binding.tvCompany.visibility = View.VISIBLE
        } else {
            binding.ivCompany.visibility = View.GONE
            binding.tvCompany.visibility = View.GONE
        }
    }

    /**
     * Builds the placeholder row; it replaces any existing phone rows, and tapping it opens the
     * editor.
     */
    private fun addTextViewAddPhone() {
        val view = layoutInflater.inflate(
            R.layout.layout_item_phone_detail,
            binding.layoutPhoneList,
            false
        ) as TextView
        view.text = getString(R.string.add_phone_number)
        binding.layoutPhoneList.removeAllViews()
        binding.layoutPhoneList.addView(view)
        view.setOnClickListenerWithDoubleClickCheck {
            goToEditContact()
        }
    }

    private fun addNewTextViewPhone(phoneNumber: PhoneNumber) {
        val view = layoutInflater.inflate(
            R.layout.layout_item_phone_detail,
            binding.layoutPhoneList,
            false
        ) as TextView
        // A primary number "555" renders as "555 " plus the default label; a non-primary one keeps
        // a trailing space.
        val defaultLabel = if (phoneNumber.isPrimary) getString(R.string.str_default) else ""
        view.text = "${phoneNumber.value} $defaultLabel"

        binding.layoutPhoneList.addView(view)
        // Long-press opens the per-number menu, while a tap calls that exact number.
        view.setOnLongClickListener(onLongClickPhone(phoneNumber))
        view.setOnClickListenerWithDoubleClickCheck {
            startCall(phoneNumber.value)
        }
    }

    /**
     * This String overload is separate from the imported startCall(this, contact) used by
     * doClickButtonCall. It checks CALL_PHONE and then dials the given number through
     * startCallIntent.
     */
    private fun startCall(number: String) {
        permissionObserver.requestPermissionIfNeeded(arrayOf(Manifest.permission.CALL_PHONE)) { isGranted, _ ->
            if (isGranted) {
                startCallIntent(this, number)
            } else {
                showToast(message = getString(R.string.permissions_call_phone_declined_message))
            }
        }
    }

    private fun setListener() {
        // The photo viewer opens only when the loaded contact has a non-empty photoUri.
        binding.ivAvatar.setOnClickListenerWithDoubleClickCheck {
            viewModel.contactLiveData.value?.let {
                if (it.photoUri.isNotEmpty()) {
                    PhotoDetailActivity.openPhotoActivity(this, it.photoUri)
                }
            }
        }
        binding.btnCall.setOnClickListenerWithDoubleClickCheck {
            doClickButtonCall()
        }

        binding.btnEmail.setOnClickListenerWithDoubleClickCheck {
            doClickButtonEmail()
        }

        binding.btnSMS.setOnClickListenerWithDoubleClickCheck {
            doClickButtonSMS()
        }

        // Unlike the other buttons, this uses a plain listener with no double-click check, so each
        // rapid tap reaches doClickFavorite.
        binding.btnFavorite.setOnClickListener {
            viewModel.doClickFavorite()
        }

        // tvMail shows either the first email or the "add email" placeholder, and a tap matches
        // that: send an email, or go to the editor.
        binding.tvMail.setOnClickListenerWithDoubleClickCheck {
            viewModel.contactLiveData.value?.let { contact ->
                if (contact.emails.isNotEmpty()) {
                    sendEmailIntent(this, contact.emails.first().value)
                } else goToEditContact()
            }
        }

        // Long-press copies whatever text the view currently displays.
        binding.tvFullName.setOnLongClickListener(onLongClickView())
        binding.tvMail.setOnLongClickListener(onLongClickView())
        binding.tvCompany.setOnLongClickListener(onLongClickView())
        binding.tvNote.setOnLongClickListener(onLongClickView())
    }

    /**
     * A fresh listener is made on each call; the TextView cast holds because it is only attached
     * to TextViews.
     */
    private fun onLongClickView(): View.OnLongClickListener {
        return View.OnLongClickListener {
            copyToClipboard(this, (it as TextView).text.toString())
            true
        }
    }

    /**
     * Returning true consumes the long-press, so the row's tap-to-call does not also fire.
     */
    private fun onLongClickPhone(phoneNumber: PhoneNumber): View.OnLongClickListener {
        return View.OnLongClickListener {
            showPopUpMenu(phoneNumber, it)
            true
        }
    }

    private fun showPopUpMenu(phoneNumber: PhoneNumber, view: View) {
        val popupMenu = PopupMenu(this, view)
        // The menu resource depends on isPrimary, and the handler below covers item ids from both
        // menus.
        if (phoneNumber.isPrimary) popupMenu.menuInflater.inflate(
            R.menu.phone_primary_item_menu,
            popupMenu.menu
        )
        else popupMenu.menuInflater.inflate(R.menu.phone_item_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_edit_before_call -> {
                    startDialIntent(this, phoneNumber.value)
                }
                R.id.menu_copy_to_clipboard -> {
                    copyToClipboard(this, phoneNumber.value)
                }
                R.id.menu_set_default -> {
                    viewModel.setDefault(phoneNumber)
                }
                R.id.menu_clear_default -> {
                    viewModel.clearDefault()
                }
            }
            // Every item, known or not, is reported as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * The permission is checked here, and then the whole loaded contact goes to the imported
     * startCall.
     */
    private fun doClickButtonCall() {
        permissionObserver.requestPermissionIfNeeded(arrayOf(Manifest.permission.CALL_PHONE)) { isGranted, _ ->
            if (isGranted) {
                viewModel.contactLiveData.value?.let {
                    startCall(this, it)
                }
            } else {
                showToast(message = getString(R.string.permissions_call_phone_declined_message))
            }
        }
    }

    /**
     * READ and WRITE contacts are requested together; a denial only shows a toast and loads
     * nothing.
     */
    private fun loadContact() {
        permissionObserver.requestPermissionIfNeeded(
            arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
        ) { isGranted, _ ->
            if (isGranted) {
                // Contacts opened from outside the app are resolved from the data URI. A path
                // containing "lookup" is treated as a lookup URI, and any other path as a contact
                // URI. A null URI or path does nothing.
                when (intent.action) {
                    ContactsContract.QuickContact.ACTION_QUICK_CONTACT,
                    Intent.ACTION_VIEW,
                    -> {
                        intent.data?.let { data ->
                            data.path?.let { path ->
                                val rawId = if (path.contains("lookup"))
                                    getLookupUriRawId(this, data)
                                else
                                    getContactUriRawId(this, data)
                                Timber.e("data: $data == rawId: $rawId")
                                // -1 means the URI did not resolve to a raw contact, so the screen
                                // closes instead of showing an empty contact.
                                if (rawId != -1) {
                                    viewModel.loadContact(rawId)
                                    viewModel.loadGroup(rawId)
                                } else {
                                    finish()
                                }
                            }
                        }
                    }
                    else -> {
                        // The id goes to the ViewModel unchanged, even when it is -1; the same id
                        // is used for both the contact and its groups.
                        val contactId = intent.getIntExtra(CONTACT_ID_KEY, -1)
                        viewModel.loadContact(contactId)
                        viewModel.loadGroup(contactId)
                    }
                }
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }

    }

    /**
     * Supplies the toolbar menu whose items onMenuItemSelected dispatches on.
     */
    override val menuResourceId: Int
        get() = R.menu.contact_detail_menu

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_edit) {
            goToEditContact()
        } else if (menuItem.itemId == R.id.action_share) {
            viewModel.contactLiveData.value?.let {
                shareContacts(this, arrayListOf(it))
            }
        } else if (menuItem.itemId == R.id.action_delete) {
            showDeleteDialog()
        }
        // The item is handled first, then the superclass result is returned in every case.
        return super.onMenuItemSelected(menuItem)
    }

    /**
     * Uses the loaded contact's id, not the one from the intent, so it works for URI-opened
     * contacts too.
     */
    private fun goToEditContact() {
        viewModel.contactLiveData.value?.let {
            EditOrInsertContactActivity.openEditOrInsertContactActivity(this, it.id)
        }
    }

    private fun showDeleteDialog() {
        // ConfirmData.Delete(this) passes this activity along, and the choice comes back through
        // onPositiveClicked or onNegativeClicked.
        ConfirmDialogFragment
            .newInstance(ConfirmData.Delete(this))
            .show(supportFragmentManager, null)
    }

    /**
     * Any EventContactUpdate reloads the contact, so edits saved elsewhere show up here.
     */
    @Subscribe
    fun onContactUpdate(event: EventContactUpdate) {
        loadContact()
    }

    override val shouldRegisterEventBus: Boolean
        get() = true

    /**
     * Cancelling a delete needs no action.
     */
    override fun onNegativeClicked(type: ConfirmType) {

    }

    override fun onPositiveClicked(type: ConfirmType) {
        // Only the Delete confirmation is acted on. After deletion, an EventContactUpdate is
        // posted for other screens, then the activity backs out.
        if (type == ConfirmType.Delete) {
            viewModel.deleteContact {
                EventBus.getDefault().post(EventContactUpdate())
                onBackPressed()
            }
        }
    }

    /**
     * One number is texted directly. With several, the primary number is used if there is one;
     * otherwise a radio dialog lists them all. With no numbers nothing happens, and the button is
     * hidden in that case anyway.
     */
    private fun doClickButtonSMS() {
        viewModel.contactLiveData.value?.let { contact ->
            val phoneNumbers = contact.phoneNumbers
            if (phoneNumbers.size == 1) {
                launchSendSMSIntent(phoneNumbers.first().value)
            } else if (phoneNumbers.size > 1) {
                phoneNumbers.firstOrNull {
                    it.isPrimary
                }?.value?.let { phone ->
                    launchSendSMSIntent(phone)
                } ?: run {
                    val items = arrayListOf<RadioItem>()
                    // Each item's id is its list index and its value is the number string, which
                    // the callback casts back to String.
                    phoneNumbers.forEachIndexed { id, number ->
                        items.add(
                            RadioItem(
                                id,
                                number.value,
                                number.value
                            )
                        )
                    }

                    RadioGroupDialog(this, items, callback = {
                        launchSendSMSIntent(it as String)
                    })
                }
            }
        }
    }

    /**
     * Like SMS but with no primary preference: a single email opens directly, several show a
     * picker, and none does nothing.
     */
    private fun doClickButtonEmail() {
        viewModel.contactLiveData.value?.let { contact ->
            val emails = contact.emails
            if (emails.size == 1) {
                sendEmailIntent(this, emails.first().value)
            } else if (emails.size > 1) {
                val items = arrayListOf<RadioItem>()
                // Item ids are list indexes; the chosen email string comes back as the callback
                // value.
                emails.forEachIndexed { id, email ->
                    items.add(
                        RadioItem(
                            id,
                            email.value,
                            email.value
                        )
                    )
                }
                RadioGroupDialog(this, items, callback = {
                    sendEmailIntent(this, it as String)
                })
            }
        }
    }

}
