/*
 * Shows one photo in a screen of its own. Callers start it through openPhotoActivity, which puts
 * the path in the intent. onViewCreated reads the path back, sets up the toolbar with a back
 * button and no title, and loads the image with Glide.
 */
package com.dp.contact_manager.ui.photo_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.dp.contact_manager.databinding.ActivityPhotoDetailBinding
import com.dp.contact_manager.ui.base.ViewBindingActivity

class PhotoDetailActivity : ViewBindingActivity<ActivityPhotoDetailBinding>() {

    companion object {
        /**
         * Both the writer and the reader of the extra use this key, so they must agree on it.
         */
        private const val EXTRA_PHOTO_PATH_KEY = "photo_path"

        fun openPhotoActivity(activity: Activity, photoPath: String) {
            val intent = Intent(activity, PhotoDetailActivity::class.java).apply {
                putExtra(EXTRA_PHOTO_PATH_KEY, photoPath)
            }
            activity.startActivity(intent)
        }
    }

    override val getBindingInflater: (LayoutInflater) -> ActivityPhotoDetailBinding
        get() = ActivityPhotoDetailBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        supportActionBar?.title = ""

        // If the path extra is missing, the screen closes at once, before Glide runs.
        val photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH_KEY) ?: return finish()
        Glide.with(this).load(photoPath).into(binding.ivPhoto)
    }
}
