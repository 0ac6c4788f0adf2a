/*
 * Lets the user crop a photo to a square and returns the path of the saved result to the caller. A
 * caller starts it through openCropActivityForResult with a photo path extra. loadImage decodes
 * that path with Glide and hands the bitmap to the crop view. Toolbar items flip the image, rotate
 * it, or start an asynchronous crop. The crop view then calls onCropImageComplete, which writes
 * the bitmap to a new file, returns RESULT_OK with that file's path under the same key, and
 * finishes the activity.
 */
package com.dp.contact_manager.ui.crop_photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivityCropBinding
import com.dp.contact_manager.util.AdManager
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.addBanner
import com.dp.contact_manager.util.customview.imagecropper.CropImage
import com.dp.contact_manager.util.customview.imagecropper.CropImageView
import com.dp.contact_manager.util.isDoubleClick
import com.dp.contact_manager.util.startActivityForResultWithAnimation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CropActivity :
    Hilt_CropActivity<ActivityCropBinding>(), CropImageView.OnCropImageCompleteListener {

    companion object {
        const val REQUEST_CODE_CROP_PHOTO = 101
        /**
         * The same key names the input path in the launching intent and the output path in the
         * result intent.
         */
        const val PHOTO_PATH_KEY = "photo_path"

        /**
         * requestCode is passed through unchanged, so the caller must match the same code in its
         * result handling.
         */
        fun openCropActivityForResult(
            activity: Activity,
            photoPath: String,
            requestCode: Int
        ) {
            val intent = Intent(activity, CropActivity::class.java).apply {
                putExtra(PHOTO_PATH_KEY, photoPath)
            }
            activity.startActivityForResultWithAnimation(intent, requestCode)
        }
    }

    @Inject
    lateinit var adManager: AdManager

    override val getBindingInflater: (LayoutInflater) -> ActivityCropBinding
        get() = ActivityCropBinding::inflate

    private val cropImageView: CropImageView get() = binding.cropImageView

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        showToolbarBackButton()

        loadImage()
        setupCropImageView()

        // ad
        addBanner(binding.adContainer, adManager)
        adManager.loadInterstitialAd(this)
    }

    override fun onStart() {
        super.onStart()
        // The crop-complete listener is attached only between onStart and onStop, so crop results
        // reach this activity only while it is started.
        cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        cropImageView.setOnSetImageUriCompleteListener(null)
        cropImageView.setOnCropImageCompleteListener(null)
    }

    private fun setupCropImageView() {
        // A fixed 1:1 ratio keeps the crop window square whatever the source photo's proportions.
        cropImageView.isFixedAspectRatio = true
        cropImageView.setAspectRatio(1, 1)
        cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
    }

    private fun loadImage() {
        // If the extra is missing, photoPath is null and the Glide load fails, so onResourceReady
        // never runs and the crop view stays empty.
        val photoPath: String? = intent.getStringExtra(PHOTO_PATH_KEY)
        Glide.with(this@CropActivity)
            .asBitmap()
            .load(photoPath)
            .apply(
                RequestOptions()
                    .override(1920, 1920)
            )
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    cropImageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.crop_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_crop -> {
                // The double-click guard stops a quick second tap from starting another
                // asynchronous crop, which would save a second file.
                if (!isDoubleClick()) {
                    cropImageView.getCroppedImageAsync()
                }
                true
            }
            R.id.menu_flip -> {
                cropImageView.flipImageHorizontally()
                true
            }
            R.id.menu_rotate -> {
                // Each tap turns the image by 90 degrees, so four taps bring it back to its
                // starting orientation.
                cropImageView.rotateImage(90)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        if (result == null) return

        // setupCropImageView always sets RECTANGLE, so the oval branch runs only if the shape is
        // changed somewhere else.
        val croppedBitmap = if (cropImageView.cropShape == CropImageView.CropShape.RECTANGLE) {
            result.getBitmap()
        } else {
            CropImage.toOvalBitmap(result.getBitmap())
        }

        // Each crop goes to a fresh file, and the bitmap is written on the calling thread before
        // the result is set.
        val file = MyFileUtil.getNewPhotoFile(this@CropActivity)
        MyFileUtil.saveBitmapToFile(croppedBitmap, file.absolutePath)
        val data = Intent().apply {
            putExtra(PHOTO_PATH_KEY, file.absolutePath)
        }
        // The caller reads the cropped file's path from the result intent under PHOTO_PATH_KEY.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
