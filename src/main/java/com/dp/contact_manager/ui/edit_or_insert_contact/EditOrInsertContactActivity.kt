/*
 * Screen that creates a new contact or edits an existing one, filling its form from the launching
 * intent or from contact data loaded by EditOrInsertContactViewModel. onViewCreated must call
 * permissionObserver.init before loadContactIfNeeded or changePhoto request permissions through
 * it. Form state lives in the view model, and its LiveData drives the UI, including phone fields
 * that are added one by one as the user types. A photo goes from the picker to the crop screen and
 * then to the edit screen, and the final path comes back through EventBus, as chosen groups do.
 * save passes the form text to the view model, and on success it posts EventContactUpdate and
 * closes the screen.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract.Intents.Insert
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.EditText
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.dp.contact_manager.R
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.databinding.ActivityNewContactBinding
import com.dp.contact_manager.databinding.LayoutItemContactGroupBinding
import com.dp.contact_manager.ui.choose_photo.ChoosePhotoActivity
import com.dp.contact_manager.ui.choose_photo.Matisse
import com.dp.contact_manager.ui.choose_photo.MimeType
import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine
import com.dp.contact_manager.ui.choose_photo.internal.entity.CaptureStrategy
import com.dp.contact_manager.ui.confirm_dialog.ConfirmData
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.confirm_dialog.ConfirmType
import com.dp.contact_manager.ui.confirm_dialog.OnConfirmListener
import com.dp.contact_manager.ui.crop_photo.CropActivity
import com.dp.contact_manager.ui.edit_photo.EditPhotoActivity
import com.dp.contact_manager.ui.event.ChoosePhotoEvent
import com.dp.contact_manager.ui.event.EventContactUpdate
import com.dp.contact_manager.ui.event.EventGroupsSelected
import com.dp.contact_manager.ui.select_groups.SelectGroupsActivity
import com.dp.contact_manager.util.AUTHORITY
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.getPhoneNumberFromIntent
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.dp.contact_manager.util.simple_manager.getContactUriRawId
import com.dp.contact_manager.util.simple_manager.getLookupUriRawId
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements OnConfirmListener so that the cancel dialog opened from onBackPressed reports its
 * buttons back to onPositiveClicked and onNegativeClicked.
 */
@AndroidEntryPoint
class EditOrInsertContactActivity :
    Hilt_EditOrInsertContactActivity<ActivityNewContactBinding>(), OnConfirmListener {

    @Inject
    lateinit var adManager: AdManager

    /**
     * Holds the contact being edited, the phone EditText list, the chosen photo and the chosen
     * groups, so these outlive the activity's views.
     */
    private val viewModel by viewModels<EditOrInsertContactViewModel>()

    @Inject
    lateinit var permissionObserver: PermissionObserver

    @Inject
    lateinit var sharedPreferences: MySharedPreferences

    override val getBindingInflater: (LayoutInflater) -> ActivityNewContactBinding
        get() = ActivityNewContactBinding::inflate

    /**
     * Listeners and observers are set before loadContactIfNeeded, so contact data that arrives
     * later already finds edtPhone registered and its watcher attached.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)

        showToolbarBackButton()

        permissionObserver.init(this)

        setListener()
        observeLiveData()
        loadContactIfNeeded()
        adManager.loadInterstitialAd(this)

        addBanner(binding.adContainer, adManager)
    }

    /**
     * Back never finishes directly; only the positive button of the Cancel confirm dialog calls
     * finish, in onPositiveClicked.
     */
    override fun onBackPressed() {
        ConfirmDialogFragment
            .newInstance(ConfirmData.Cancel(this))
            .show(supportFragmentManager, null)
    }

    override val menuResourceId: Int get() {
        return R.menu.save_menu
    }

    private fun setListener() {
        // edtPhone is registered first, so it heads the view model's phone field list ahead of any
        // fields that addNewEditTextPhone adds later.
        viewModel.addEditTextPhone(binding.edtPhone)
        binding.tvAddPhoto.setOnClickListenerWithDoubleClickCheck { changePhoto() }
        binding.vAvatarCircle.setOnClickListenerWithDoubleClickCheck { changePhoto() }
        binding.btnAddToGroups.setOnClickListenerWithDoubleClickCheck {
            // A null group list gives an empty selection, and ids are converted to Int because
            // startSelectGroups takes an ArrayList of Int.
            val groupsId = viewModel.selectedGroups.value?.map { it.id }.orEmpty()
            SelectGroupsActivity.startSelectGroups(this, ArrayList(groupsId.map { it.toInt() }))
        }
        binding.edtPhone.addTextChangedListener(textWatcher())
        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            save()
        }
    }

    // Appends another empty phone field as soon as a phone field gets text
    private fun textWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Each field carries its own watcher, so typing into the newest field can append yet
        // another one, gated by the view model's isAddNewEditText.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (viewModel.isAddNewEditText() && s.toString().isNotEmpty()) {
                addNewEditTextPhone("")
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * The view is inflated with attachToRoot false and then added by hand, and its text is set
     * before the watcher is attached, so a prefilled value does not itself add an extra empty
     * field.
     */
    private fun addNewEditTextPhone(value: String) {
        val edt = layoutInflater
            .inflate(R.layout.layout_item_phone_number, binding.layoutPhoneList, false) as EditText
        edt.setText(value)
        binding.layoutPhoneList.addView(edt)
        edt.addTextChangedListener(textWatcher())
        viewModel.addEditTextPhone(edt)
    }

    private fun observeLiveData() {
        // A null contact means there is nothing to edit, and the form stays as the intent left it.
        viewModel.editingContactLiveData.observe(this, { it ->
            it ?: return@observe
            binding.tvAddPhoto.text = getString(R.string.change_photo)
            binding.edtFirstName.setText(it.firstName)
            binding.edtMidLeName.setText(it.middleName)
            binding.edtLastName.setText(it.surname)
            binding.edtCompany.setText(it.organization.company)
            if (it.phoneNumbers.isNotEmpty()) {
                // Numbers after the first get their own fields, and the first goes into edtPhone.
                // With three numbers, indexes 1 and 2 create two new fields and index 0 fills
                // edtPhone, whose watcher may then add one empty field.
                for (i in 1 until it.phoneNumbers.size) {
                    addNewEditTextPhone(it.phoneNumbers[i].value)
                }
                binding.edtPhone.setText(it.phoneNumbers.first().value)
            }

            // Only the first email is shown, since the form has a single email field.
            if (it.emails.isNotEmpty()) {
                binding.edtEmail.setText(it.emails.first().value)
            }

            binding.edtNote.setText(it.notes)
        })

        viewModel.photoUriLiveData.observe(this) {
            Glide.with(this)
                .load(it)
                .into(binding.ivAvatar)
        }

        viewModel.toastLiveData.observe(this) { msg ->
            showToast(message = msg)
        }

        // Each emission of selectedGroups rebuilds the whole group list.
        viewModel.selectedGroups.observe(this, { list ->
            list ?: return@observe
            showContactGroup(list)
        })
    }

    private fun showContactGroup(listGroup: List<GroupEntity>) {
        // Clearing first keeps repeated emissions from stacking duplicate group rows.
        binding.layoutGroupList.removeAllViews()
        listGroup.forEach {
            addContactGroupView(it)
        }
    }

    private fun addContactGroupView(contactGroup: GroupEntity) {
        val groupBinding = LayoutItemContactGroupBinding.inflate(
            LayoutInflater.from(this),
            binding.layoutGroupList,
            false
        )
        // A null default is passed when the group's colorKey has no stored color.
        val groupColor = sharedPreferences.getColor(contactGroup.colorKey, null)
        groupBinding.ivAvatar.setAvatarInfo(
            contactGroup.photo,
            contactGroup.name,
            groupColor
        )
        groupBinding.tvName.text = contactGroup.name
        binding.layoutGroupList.addView(groupBinding.root)
    }

    /**
     * Both read and write contact permissions are needed before any intent branch runs, and if
     * they are refused only a toast is shown.
     */
    private fun loadContactIfNeeded() {
        val permissions =
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        permissionObserver.requestPermissionIfNeeded(permissions) { isGranted, _ ->
            if (isGranted) {
                when (intent.action) {
                    Intent.ACTION_INSERT -> {
                        setupDataToCreateContact(intent)
                    }
                    Intent.ACTION_EDIT -> {
                        setupEditContact()
                    }
                    else -> {
                        // -1 is the default from openEditOrInsertContactActivity and means no
                        // contact, so the form stays blank for a new contact.
                        val rawId = intent.getIntExtra(CONTACT_ID, -1)
                        if (rawId != -1) {
                            viewModel.loadContact(rawId)
                            viewModel.loadGroups(rawId)
                        }
                    }
                }
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    /**
     * A lookup URI whose last segment starts with local_ carries the raw id in its path, so a path
     * ending in lookup/local_42 gives 42. Other lookup URIs and plain contact URIs are resolved by
     * helper queries, and a result of -1 skips loading.
     */
    private fun setupEditContact() {
        val uri = intent.data ?: return
        val path = uri.path ?: return
        val rawId: Int
        if (path.contains("lookup")) {
            if (uri.pathSegments.last().startsWith("local_")) {
                rawId = path.substringAfter("local_").toInt()
            } else {
                rawId = getLookupUriRawId(this, uri)
            }
        } else {
            rawId = getContactUriRawId(this, uri)
        }
        Timber.e("data: $uri == rawId: $rawId")
        if (rawId != -1) {
            viewModel.loadContact(rawId)
            viewModel.loadGroups(rawId)
        }
    }

    /**
     * Prefills phone, email and first name from an insert intent's ContactsContract Insert extras,
     * and no contact is loaded in this case.
     */
    private fun setupDataToCreateContact(intent: Intent) {
        val phone = getPhoneNumberFromIntent(intent)
        binding.edtPhone.setText(phone)
        val email = intent.getStringExtra(Insert.EMAIL)
        binding.edtEmail.setText(email)
        val firstName = intent.getStringExtra(Insert.NAME)
        binding.edtFirstName.setText(firstName)
    }

    private fun changePhoto() {
        // On Android 13 and higher, image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        permissionObserver.requestPermissionIfNeeded(permissions) { isGranted, _ ->
            if (isGranted) {
                // Configures the picker for one image with camera capture through the file
                // provider AUTHORITY, and request code 100 must match the check in
                // onActivityResult.
                Matisse.from(this)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.WEBP))
                    .countable(true)
                    .showSingleMediaType(true)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            true,
                            AUTHORITY
                        )
                    )
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .showPreview(false)
                    .imageEngine(GlideEngine())
                    .forResult(100)
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    /**
     * The photo passes through two steps here: code 100 sends the picked path to CropActivity, and
     * the crop result opens EditPhotoActivity. The final path is not read here but arrives in
     * onPhotoChoosed as a ChoosePhotoEvent.PhotoChange.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data ?: return
            val selected = data.getStringArrayListExtra(ChoosePhotoActivity.EXTRA_RESULT_SELECTION_PATH)
            selected ?: return
            // Index 0 is the only entry because maxSelectable is 1.
            CropActivity.openCropActivityForResult(this, selected[0], CropActivity.REQUEST_CODE_CROP_PHOTO)
        } else if (requestCode == CropActivity.REQUEST_CODE_CROP_PHOTO && resultCode == Activity.RESULT_OK) {
            data ?: return
            val photoPath = data.getStringExtra(CropActivity.PHOTO_PATH_KEY)
            photoPath ?: return
            EditPhotoActivity.openEditPhotoActivity(this, photoPath)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_save -> {
                save()
            }
        }

        return super.onMenuItemSelected(menuItem)
    }

    /**
     * Only edtPhone's text is passed directly, while the extra phone fields reach the view model
     * through addEditTextPhone. The callback runs after the view model finishes the save: it
     * notifies other screens, may show an interstitial ad and closes this one.
     */
    private fun save() {
        viewModel.editOrInsertContact(
            binding.edtFirstName.text.toString(),
            binding.edtMidLeName.text.toString(),
            binding.edtLastName.text.toString(),
            binding.edtCompany.text.toString(),
            binding.edtPhone.text.toString(),
            binding.edtEmail.text.toString(),
            binding.edtNote.text.toString()
        ) {
            EventBus.getDefault().post(EventContactUpdate())
            adManager.showInterstitialIfNeeded(this)
            finish()
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoChoosed(event: ChoosePhotoEvent.PhotoChange) {
        viewModel.onPhotoChoosed(event.photoPath)
    }

    /**
     * Without a thread mode, EventBus uses POSTING, so this runs on the thread that posted the
     * event.
     */
    @Subscribe
    fun onGroupsSelected(event: EventGroupsSelected) {
        viewModel.onGroupsSelected(event.groups)
    }

    /**
     * The negative button leaves the form as it is.
     */
    override fun onNegativeClicked(type: ConfirmType) {
    }

    /**
     * Cancel discards the form by finishing, Save runs the normal save path, and other confirm
     * types are ignored.
     */
    override fun onPositiveClicked(type: ConfirmType) {
        when (type) {
            ConfirmType.Cancel -> {
                finish()
            }
            ConfirmType.Save -> {
                save()
            }
            else -> {}
        }
    }

    /**
     * Returning true opts this screen into EventBus registration, which the two Subscribe methods
     * need in order to receive events.
     */
    override val shouldRegisterEventBus: Boolean
        get() = true

    companion object {
        private const val CONTACT_ID = "contact_id"

        /**
         * The default contactId of -1 opens an empty form for a new contact through the else
         * branch of loadContactIfNeeded.
         */
        fun openEditOrInsertContactActivity(activity: Activity, contactId: Int = -1) {
            val intent = Intent(activity, EditOrInsertContactActivity::class.java)
            intent.putExtra(CONTACT_ID, contactId)
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }
}
