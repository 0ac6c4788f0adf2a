/*
 * Hosts the app's main screen: a three-tab pager, a floating action menu, a search field, a sort
 * and options menu, and the import of a vCard opened from outside. onViewCreated wires the views
 * and observers, and onResume asks for contact permissions before the view model loads data.
 * Picking a photo runs as a chain of results: the picker, then cropping, then photo editing, all
 * handled in onActivityResult. The opening intent's data is read later by onPositiveClicked, so
 * setIntent in onNewIntent keeps it current. Events from the event bus start favorite selection,
 * contact detail, or adding contacts to favorites.
 */
package com.dp.contact_manager.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.calldorado.Calldorado
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ActivityMainBinding
import com.dp.contact_manager.databinding.ViewMainFabsBinding
import com.dp.contact_manager.ui.choose_photo.ChoosePhotoActivity
import com.dp.contact_manager.ui.choose_photo.Matisse
import com.dp.contact_manager.ui.choose_photo.MimeType
import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine
import com.dp.contact_manager.ui.choose_photo.internal.entity.CaptureStrategy
import com.dp.contact_manager.ui.confirm_dialog.ConfirmData
import com.dp.contact_manager.ui.confirm_dialog.ConfirmDialogFragment
import com.dp.contact_manager.ui.confirm_dialog.ConfirmType
import com.dp.contact_manager.ui.confirm_dialog.OnConfirmListener
import com.dp.contact_manager.ui.contact_detail.ContactDetailActivity
import com.dp.contact_manager.ui.crop_photo.CropActivity
import com.dp.contact_manager.ui.dialog_rate.RateDialogFragment
import com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactActivity
import com.dp.contact_manager.ui.edit_photo.EditPhotoActivity
import com.dp.contact_manager.ui.event.CalldoradoEvent
import com.dp.contact_manager.ui.event.EventAddContactsToFavorite
import com.dp.contact_manager.ui.new_group.NewOrEditGroupActivity
import com.dp.contact_manager.ui.select_contacts.SelectContactActivity
import com.dp.contact_manager.util.AUTHORITY
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.hideKeyboard
import com.dp.contact_manager.util.setOnClickListenerForViews
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import com.dp.contact_manager.util.shareThisApp
import com.dp.contact_manager.util.showKeyboard
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.simple_manager.startDialIntent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), OnConfirmListener {

    companion object {
        /**
         * Used both when starting the picker in choosePhoto and when matching its result in
         * onActivityResult; the crop step uses CropActivity's own code.
         */
        const val REQUEST_CODE_CHOOSE_PHOTO = 100
    }

    private val viewModel by viewModels<MainViewModel>()
    /**
     * Bound to the same root view as the main binding, so the menu buttons are part of the
     * activity layout and need no separate inflation.
     */
    private lateinit var fabsViewBinding: ViewMainFabsBinding
    /**
     * Shared by the add button toggle and onBackPressed; it is changed only in showFabsMenu and
     * hideFabsMenu, so the flag and the menu's visibility stay in step.
     */
    private var isFabMenuShown = false

    @Inject
    lateinit var permissionObserver: PermissionObserver

    @Inject
    lateinit var adManager: AdManager

    override val getBindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Must come before setupViews, because setupFabs sets listeners through this binding.
        fabsViewBinding = ViewMainFabsBinding.bind(binding.root)
        viewModel.onCreated()
        // Initialised here, before any request; the first request comes from readContact in
        // onResume, which runs after onCreate.
        permissionObserver.init(this)
        setSupportActionBar(binding.toolBar)
        setupViews()
        observeLiveData()
        adManager.loadInterstitialAd(this)
        // A vCard opened while the app is not running arrives here, not through onNewIntent.
        if (savedInstanceState == null) importContactIfNeed()
    }

    /**
     * The dialog only asks for confirmation; the actual import happens in onPositiveClicked, which
     * reads the same intent.data.
     */
    private fun importContactIfNeed() {
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            ConfirmDialogFragment.newInstance(ConfirmData.ImportContact(this))
                .show(supportFragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a user who grants contact access in system settings and comes
        // back gets the contacts loaded; each resume while access is still denied shows the toast
        // again.
        readContact()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, the activity's intent would still be the old one and onPositiveClicked
        // would import from the previous uri.
        setIntent(intent)
        importContactIfNeed()
    }

    private fun observeLiveData() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            binding.progressBar.isVisible = isLoading == true
        }
        viewModel.toastLiveData.observe(this) { message ->
            showToast(message = message)
        }
    }

    private fun setupViews() {
        binding.apply {
            viewPager.adapter = MainAdapter(this@MainActivity)
            // Pages up to two positions away from the current one stay created, so moving from
            // position 0 to position 2 does not rebuild the far page.
            viewPager.offscreenPageLimit = 2
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // Positions other than 0, 1 and 2 get no icon.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.setIcon(R.drawable.ic_baseline_star_24)
                    1 -> tab.setIcon(R.drawable.ic_baseline_contact_phone_24)
                    2 -> tab.setIcon(R.drawable.ic_baseline_group_24)
                }
            }.attach()
        }
        setupFabs()
    }

    private fun setupFabs() {
        fabsViewBinding.fabAdd.setOnClickListener {
            if (isFabMenuShown) {
                hideFabsMenu()
            } else {
                showFabsMenu()
            }
        }
        fabsViewBinding.vFabDimBackground.setOnClickListener {
            hideFabsMenu()
        }
        // The button and its text label share one action, and each action closes the menu before
        // leaving the screen, so the menu is not left open on return.
        arrayOf(fabsViewBinding.fabAddNewContact, fabsViewBinding.tvAddNewContact).setOnClickListenerForViews {
            hideFabsMenu()
            EditOrInsertContactActivity.openEditOrInsertContactActivity(this)
        }
        arrayOf(fabsViewBinding.fabAddNewGroup, fabsViewBinding.tvAddNewGroup).setOnClickListenerForViews {
            hideFabsMenu()
            NewOrEditGroupActivity.startNewGroupScreen(this)
        }
        arrayOf(fabsViewBinding.fabAddFavorite, fabsViewBinding.tvAddFavorite).setOnClickListenerForViews {
            hideFabsMenu()
            SelectContactActivity.startSelectContacts(this, isAddToFavorite = true)
        }
        arrayOf(fabsViewBinding.fabAddPhoto, fabsViewBinding.tvAddPhoto).setOnClickListenerForViews {
            hideFabsMenu()
            choosePhoto()
        }
        binding.btnDialPad.setOnClickListenerWithDoubleClickCheck {
            startDialIntent(this, "")
        }
    }

    private fun choosePhoto() {
        // On Android 13 and later, reading images needs READ_MEDIA_IMAGES; older versions use the
        // broader storage permission.
        val neededPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        permissionObserver.requestPermissionIfNeeded(
            neededPermissions
        ) { granted, _ ->
            if (granted) {
                // Allows one image of the listed types, lets the user take a photo saved through
                // the AUTHORITY file provider, and delivers the result to onActivityResult under
                // REQUEST_CODE_CHOOSE_PHOTO.
                Matisse.from(this).choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.BMP, MimeType.WEBP))
                    .countable(true).showSingleMediaType(true).capture(true)
                    .captureStrategy(CaptureStrategy(true, AUTHORITY))
                    .maxSelectable(1).restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f).showPreview(false).imageEngine(GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE_PHOTO)
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    private fun readContact() {
        // Both read and write access are required; if either is refused, granted is false and the
        // view model is not told to load.
        permissionObserver.requestPermissionIfNeeded(
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ) { granted, _ ->
            if (granted) {
                viewModel.onContactPermissionsGranted()
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    private fun hideFabsMenu() {
        isFabMenuShown = false
        // Rotation is an absolute angle, not a change: the add button turns to 45 degrees when the
        // menu opens and to 90 degrees when it closes, whatever its state was. The menu group's
        // visibility changes at once and does not wait for the animation.
        ViewCompat.animate(fabsViewBinding.fabAdd)
            .rotation(90f)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator()).start()
        fabsViewBinding.groupFabMenu.visibility = View.GONE
    }

    private fun showFabsMenu() {
        isFabMenuShown = true
        ViewCompat.animate(fabsViewBinding.fabAdd)
            .rotation(45f)
            .withLayer()
            .setDuration(300)
            .setInterpolator(OvershootInterpolator()).start()
        fabsViewBinding.groupFabMenu.visibility = View.VISIBLE
    }

    /**
     * Returns true when one of the listed items is handled; any other id goes to the base class,
     * which decides the result.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Sort flags: full name, first name, middle name, last name
        when (menuItem.itemId) {
            R.id.action_sort_by_fullname -> {
                viewModel.sort(Contact.SORT_BY_FULL_NAME)
            }
            R.id.action_sort_by_firstname -> {
                viewModel.sort(Contact.SORT_BY_FIRST_NAME)
            }
            R.id.action_sort_by_middlename -> {
                viewModel.sort(Contact.SORT_BY_MIDDLE_NAME)
            }
            R.id.action_sort_by_lastname -> {
                viewModel.sort(Contact.SORT_BY_SURNAME)
            }
            R.id.menu_rate -> {
                RateDialogFragment.newInstance().show(supportFragmentManager, null)
            }
            R.id.menu_settings -> {
                Calldorado.createSettingsActivity(this)
            }
            R.id.menu_share_app -> {
                shareThisApp()
            }
            else -> return super.onMenuItemSelected(menuItem)
        }
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)
        val searchItem = menu.findItem(R.id.action_search)
        // If the search item's action view is not a SearchView, none of the listeners below are
        // set.
        val searchView = searchItem.actionView as? SearchView ?: return
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, because filtering already happens on each text change;
            // returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke, including clearing the field, is passed to the view model.
                viewModel.onSearchQueryUpdated(newText)
                return true
            }
        })
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                searchView.showKeyboard()
            } else {
                searchView.hideKeyboard()
            }
        }
        searchView.queryHint = getString(R.string.search_hint)
        // Keeps the text field shown when the action view expands, instead of showing only the
        // search icon.
        searchView.isIconifiedByDefault = false
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Clearing the text fires onQueryTextChange with an empty query, so collapsing
                // search also resets the filter in the view model.
                searchView.setQuery("", false)
                return true
            }
        })
    }

    override val menuResourceId = R.menu.main_menu

    /**
     * The first step passes the first chosen path to cropping; maxSelectable(1) means there is
     * only one path. A successful crop then opens photo editing with contact selection shown.
     * Cancelled results and a missing path stop the chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            val selectedPhotoPath = data?.getStringArrayListExtra(ChoosePhotoActivity.EXTRA_RESULT_SELECTION_PATH)
            if (selectedPhotoPath != null) {
                CropActivity.openCropActivityForResult(this, selectedPhotoPath[0], CropActivity.REQUEST_CODE_CROP_PHOTO)
            }
        } else if (requestCode == CropActivity.REQUEST_CODE_CROP_PHOTO && resultCode == Activity.RESULT_OK) {
            val photoPath = data?.getStringExtra(CropActivity.PHOTO_PATH_KEY)
            if (photoPath != null) {
                EditPhotoActivity.openEditPhotoActivity(this, photoPath, showContactSelection = true)
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back first closes an open action menu, and only leaves the screen when the menu is
        // already closed.
        if (isFabMenuShown) hideFabsMenu() else super.onBackPressed()
    }

    /**
     * Tells the base class to register this activity with the event bus, which the two subscriber
     * methods below need.
     */
    override val shouldRegisterEventBus: Boolean
        get() = true

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCalldoradoEvent(event: CalldoradoEvent) {
        // A sticky event stays stored until removed and would be delivered again on the next
        // registration, for example after the activity is recreated; removing it means each event
        // is handled once.
        EventBus.getDefault().removeStickyEvent(event)
        when (event) {
            is CalldoradoEvent.AddFavoriteEvent -> SelectContactActivity.startSelectContacts(this, isAddToFavorite = true)
            is CalldoradoEvent.ViewContactEvent -> {
                Timber.e("ViewContactEvent: ${event.id}")
                ContactDetailActivity.openContactDetailActivity(this, event.id)
            }
        }
    }

    /**
     * The type is not checked. The uri comes from the current intent, which importContactIfNeed
     * checked before showing the dialog and onNewIntent keeps up to date. Permission is asked
     * again here because the user may have refused it in onResume.
     */
    override fun onPositiveClicked(type: ConfirmType) {
        permissionObserver.requestPermissionIfNeeded(
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ) { granted, _ ->
            if (granted) {
                viewModel.importContactsFromFile(this, intent.data!!)
            } else {
                showToast(message = getString(R.string.permissions_declined_message))
            }
        }
    }

    /**
     * Cancelling the import does nothing; the intent stays as it was.
     */
    override fun onNegativeClicked(type: ConfirmType) {}

    /**
     * With no thread mode given, the event bus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onContactsSelected(event: EventAddContactsToFavorite) {
        viewModel.addContactsToFavorite(event.contacts)
    }
}
