/*
 * Runs the photo editing screen. The launch intent carries a photo path and a contact-selection
 * flag, and both are passed to EditPhotoViewModel. The screen then shows the filtered bitmap and
 * the loading state that the view model publishes as LiveData. A two-tab pager holds the filter
 * page and the edit page. Saving from the dialog and an EventContactsSelected event both hand a
 * callback to the view model, which then closes the screen with a back press.
 */
package com.dp.contact_manager.ui.edit_photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivityEditPhotoBinding
import com.dp.contact_manager.ui.dialog_save.OnSaveListener
import com.dp.contact_manager.ui.event.EventContactsSelected
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class EditPhotoActivity : Hilt_EditPhotoActivity<ActivityEditPhotoBinding>(),  OnSaveListener {

    @Inject
    lateinit var adManager: AdManager

    private val viewModel: EditPhotoViewModel by viewModels()

    override val getBindingInflater: (LayoutInflater) -> ActivityEditPhotoBinding
        get() = ActivityEditPhotoBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        showToolbarBackButton()
        setupViews()
        // If the extra is missing, no bitmap load is requested.
        val imagePath = intent.getStringExtra(PHOTO_PATH_KEY)
        imagePath?.also { path ->
            viewModel.loadBitmap(path)
        }
        val showContactsSelector = intent.getBooleanExtra(SHOW_CONTACT_SELECTION, false)
        viewModel.showContactSelection = showContactsSelector
        // The observers are attached after loadBitmap is called, but LiveData gives a new observer
        // its latest value, so an earlier result is still shown.
        observeLiveData()
        addBanner(binding.adContainer, adManager)
        adManager.loadInterstitialAd(this)
    }

    private fun observeLiveData() {
        viewModel.filterBitmapLiveData.observe(this) {
            binding.circleImageView.setImageBitmap(it)
        }

        viewModel.getLoadingLiveData().observe(this) {
            // Both null and false hide the progress bar, since only true shows it.
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun setupViews() {

        binding.viewPager.adapter = EditPhotoAdapter(this)
        // With two pages and a limit of 2, both fragments stay created while the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is turned off, so pages change only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            when(position) {
                // Positions follow the adapter's order: 0 is FilterFragment and 1 is
                // BrightnessFragment.
                0 -> {
                    tab.text = getString(R.string.filters)
                }
                1 -> {
                    tab.text = getString(R.string.edit)
                }
            }
        }.attach()
    }

    override fun onPositiveClicked() {
        viewModel.savePhoto {
            onBackPressed()
        }
    }

    override fun onNegativeClicked() {

    }

    /**
     * This handler gets events because shouldRegisterEventBus below returns true.
     */
    @Subscribe
    fun onContactsSelected(event: EventContactsSelected) {
        viewModel.onContactsSelected(event.contacts) {
            onBackPressed()
        }
    }

    companion object {
        private const val PHOTO_PATH_KEY = "photo_path"
        private const val SHOW_CONTACT_SELECTION = "show_contact_selection"

        /**
         * When showContactSelection is left out, it is false, the same default that onViewCreated
         * reads.
         */
        fun openEditPhotoActivity(
            activity: Activity,
            photoPath: String,
            showContactSelection: Boolean = false
        ) {
            val intent = Intent(activity, EditPhotoActivity::class.java)
            intent.putExtra(PHOTO_PATH_KEY, photoPath)
            intent.putExtra(SHOW_CONTACT_SELECTION, showContactSelection)
            activity.startActivityWithSlideRtlAnimation(intent)
        }
    }

    override val shouldRegisterEventBus: Boolean
        get() = true
}
