/*
 * Runs the screen that creates a contact group, or edits one when a group id extra is present. The
 * view model owns the group, the photo path and the selected contacts, and the LiveData observers
 * redraw the form whenever these change. Picked contacts and photo changes come back as EventBus
 * events. Choosing a photo instead runs a chain of activity results: permission, then picker, then
 * crop, then the edit screen. Saving checks the name first and closes the screen only in the view
 * model's completion callback. Pressing back always asks for confirmation before leaving.
 */
package com.dp.contact_manager.ui.new_group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivityNewGroupBinding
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
import com.dp.contact_manager.ui.event.EventContactsSelected
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.util.AUTHORITY
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt injects the fields before onViewCreated uses them. OnConfirmListener lets the cancel dialog
 * report back to this activity.
 */
@AndroidEntryPoint
class NewOrEditGroupActivity : Hilt_NewOrEditGroupActivity<ActivityNewGroupBinding>(), OnConfirmListener {

    companion object {
        /**
         * Whether this extra is present, not its value, decides between edit mode and new-group
         * mode.
         */
        private const val GROUP_ID = "groupId"
        /**
         * Keeps the picker result apart from the crop result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE_PHOTO = 1001

        fun startNewGroupScreen(activity: Activity) {
            activity.startActivityWithSlideRtlAnimation(
                Intent(activity, NewOrEditGroupActivity::class.java)
            )
        }

        fun startEditGroupScreen(activity: Activity, groupId: Long) {
            val intent = Intent(activity, NewOrEditGroupActivity::class.java)
            intent.putExtra(GROUP_ID, groupId)
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var groupContactAdapter: GroupContactAdapter

    @Inject
    lateinit var permissionObserver: PermissionObserver

    private val viewModel: NewGroupViewModel by viewModels()

    /**
     * Set to true because onContactsSelected and onPhotoChosen only work if events are delivered.
     */
    override val shouldRegisterEventBus: Boolean
        get() = true

    override val getBindingInflater: (LayoutInflater) -> ActivityNewGroupBinding
        get() = ActivityNewGroupBinding::inflate

    override val menuResourceId: Int
        get() = R.menu.save_menu

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Must run before choosePhoto can request a permission.
        permissionObserver.init(this)
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        // Runs before the observers are attached, which is fine because LiveData hands its latest
        // value to an observer when it is attached.
        loadGroupIfNeeded()

        binding.ivAvatar.setOnClickListenerWithDoubleClickCheck {
            choosePhoto()
        }
        binding.tvAddPhoto.setOnClickListenerWithDoubleClickCheck {
            choosePhoto()
        }
        binding.btnAddContacts.setOnClickListenerWithDoubleClickCheck {
            // Sends the current ids so the selection screen knows what is already chosen. If there
            // are no contacts yet, it sends an empty list, not null.
            val selectedIds = viewModel.selectedContacts.value?.map { it.id }?.toCollection(ArrayList()) ?: arrayListOf()
            SelectContactActivity.startSelectContacts(this, selectedIds)
        }

        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            save()
        }

        // The member count changes with every selection, so the list is not marked as fixed size.
        binding.rvSelectedContacts.apply {
            layoutManager = LinearLayoutManager(this@NewOrEditGroupActivity)
            adapter = groupContactAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        observeLiveData()

        addBanner(binding.adContainer, adManager)

        adManager.loadInterstitialAd(this)
    }

    /**
     * There are three paths. With no extras, or extras without the key, a new group is made. With
     * the key, the id is read and falls back to -1 if it is absent.
     */
    private fun loadGroupIfNeeded() {
        intent.extras?.let {
            if (it.containsKey(GROUP_ID)) {
                val groupId = it.getLong(GROUP_ID, -1L)
                viewModel.onCreate(groupId)
            } else {
                viewModel.onCreate()
            }
        } ?: viewModel.onCreate()
    }

    private fun observeLiveData() {
        // An empty or null path only resets the label. It does not clear an avatar already shown
        // or show ivCamera again.
        viewModel.photoLiveData.observe(this) { photoPath ->
            if (!photoPath.isNullOrEmpty()) {
                Glide.with(this).load(photoPath).circleCrop()
                    .into(binding.ivAvatar)
                binding.ivCamera.visibility = View.GONE
                binding.tvAddPhoto.text = getString(R.string.edit_photo)
            } else {
                binding.tvAddPhoto.text = getString(R.string.add_photo)
            }
        }

        // The member badge shows the count of this list, for example "3" for three picked
        // contacts.
        viewModel.selectedContacts.observe(this) { contacts ->
            binding.vMember.setAvatarInfo(null, contacts.size.toString())
            groupContactAdapter.submitList(contacts)
        }

        // A null group leaves the screen in new-group mode. A loaded group switches the title and
        // fills the name and note fields. Its contactIds count can later be replaced by the
        // selectedContacts observer.
        viewModel.groupLiveData.observe(this) { group ->
            if (group == null) return@observe
            binding.toolBar.title = getString(R.string.edit_group)
            binding.vMember.setAvatarInfo(null, group.contactIds.size.toString())
            binding.edtGroupName.setText(group.name)
            binding.edtNote.setText(group.note)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_save) {
            save()
        }
        // Super is called even after handling save, and its result is returned.
        return super.onMenuItemSelected(menuItem)
    }

    private fun save() {
        val name = binding.edtGroupName.text.toString()
        // An invalid name just stops here. Nothing is saved and the screen stays open.
        if (viewModel.isValidGroup(name)) {
            val note = binding.edtNote.text.toString()
            // The interstitial is offered before finish, and only after the view model reports the
            // save is done.
            viewModel.onSaveClicked(name, note) {
                adManager.showInterstitialIfNeeded(this)
                finish()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onContactsSelected(event: EventContactsSelected) {
        viewModel.onContactsSelected(event.contacts)
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onPhotoChosen(event: ChoosePhotoEvent) {
        // Any ChoosePhotoEvent that is not a PhotoChange is ignored.
        if (event is ChoosePhotoEvent.PhotoChange) {
            viewModel.onPhotoSelected(event.photoPath)
        }
    }

    /**
     * Never finishes directly. Only a positive answer in the Cancel dialog closes the screen.
     */
    override fun onBackPressed() {
        ConfirmDialogFragment.newInstance(ConfirmData.Cancel(this))
            .show(supportFragmentManager, null)
    }

    override fun onPositiveClicked(type: ConfirmType) {
        if (type == ConfirmType.Cancel) {
            finish()
        }
    }

    /**
     * Dismissing the dialog keeps the user on the form with their edits.
     */
    override fun onNegativeClicked(type: ConfirmType) {
    }

    private fun choosePhoto() {
        // From Android 13 on, reading images needs READ_MEDIA_IMAGES, not the older storage
        // permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        permissionObserver.requestPermissionIfNeeded(permissions) { isGranted, _ ->
            if (isGranted) {

                // Sets up the picker for exactly one PNG, JPEG, BMP or WEBP image. Camera capture
                // is allowed through the AUTHORITY file provider. The picker stays in portrait and
                // shows no preview.
                Matisse.from(this)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.WEBP))
                    .countable(true)
                    .showSingleMediaType(true)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(true, AUTHORITY)
                    )
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .showPreview(false)
                    .imageEngine(GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE_PHOTO)

            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Step one of a two-step chain: a picked image goes to cropping, and its crop result comes
        // back through the second branch.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringArrayListExtra(ChoosePhotoActivity.EXTRA_RESULT_SELECTION_PATH)?.let {
                    // Only the first path is used, since the picker allows one selection.
                    CropActivity.openCropActivityForResult(this, it[0], CropActivity.REQUEST_CODE_CROP_PHOTO)
                }
            }
        } else if (requestCode == CropActivity.REQUEST_CODE_CROP_PHOTO && resultCode == RESULT_OK && data != null) {
            // Result of the crop screen
            val photoPath = data.getStringExtra(CropActivity.PHOTO_PATH_KEY)
            // A missing PHOTO_PATH_KEY extra stops the chain here, and no edit screen opens.
            photoPath?.let {
                EditPhotoActivity.openEditPhotoActivity(this, it, false)
            }
        }
    }
}
