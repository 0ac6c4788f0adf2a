/*
 * Loads one photo for editing and turns filter choices into a filtered bitmap that can be saved. A
 * screen-width square bitmap loaded with Glide seeds a FilterManager, and a separate 200x200 load
 * feeds the thumbnail. Filter picks and slider changes go through that FilterManager and push the
 * new result to filterBitmapLiveData. Both save paths write the current filtered bitmap to a new
 * file on the IO dispatcher. Then either a ChoosePhotoEvent is posted or each chosen contact gets
 * the new photo URI through the repository. loadingLiveData keeps a second save from starting
 * while one is still running.
 */
package com.dp.contact_manager.ui.edit_photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.repository.ContactsRepository
import com.dp.contact_manager.ui.event.ChoosePhotoEvent
import com.dp.contact_manager.util.getScreenWidth
import com.dp.contact_manager.util.MyFileUtil
import com.dp.contact_manager.util.filter.FilterManager
import com.dp.contact_manager.util.filter.MyFilter
import com.dp.contact_manager.util.simple_manager.PhotoStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

@HiltViewModel
class EditPhotoViewModel @Inject constructor(
    private val context: Context,
    private val contactsRepository: ContactsRepository
) : ViewModel() {
    private lateinit var filterManager: FilterManager
    var showContactSelection: Boolean = false
    /**
     * Set once, from the 200x200 load in loadBitmap.
     */
    var thumbnailBitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Holds the full-size bitmap first, then each filtered result. saveFilteredBitmap writes
     * whatever this holds when it runs.
     */
    var filterBitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Holds the path of the selected filter. Its first value is pathFilters[0], which
     * onFilterChange also uses as the reset target.
     */
    var currentFilterLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData(false)

    fun loadBitmap(photoPath: String) {
        // Both sides are set to the screen width, so this full-size load is sized for a square as
        // wide as the screen.
        Glide.with(context)
            .asBitmap()
            .load(photoPath)
            .apply(RequestOptions().override(getScreenWidth(), getScreenWidth()))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    filterBitmapLiveData.value = resource
                    // filterManager is lateinit and only set here. onFilterChange and adjustFilter
                    // do nothing if they are called before this full-size load finishes.
                    filterManager = FilterManager(context, resource)
                    // Seeding with the first filter lets a later pick of pathFilters[0] count as a
                    // repeat in onFilterChange.
                    currentFilterLiveData.value = filterManager.pathFilters[0]
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Do nothing
                }
            })

        // The thumbnail request runs apart from the full-size one, and either may finish first.
        // Only the full-size load makes the filter methods work.
        Glide.with(context)
            .asBitmap()
            .load(photoPath)
            .apply(
                RequestOptions()
                    .override(200, 200)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    thumbnailBitmapLiveData.value = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Do nothing
                }
            })
    }

    fun onFilterChange(filterPath: String) {
        if (!::filterManager.isInitialized) return
        // Choosing the current filter again resets it to the first filter
        if (currentFilterLiveData.value == filterPath) {
            currentFilterLiveData.value = filterManager.pathFilters[0]
        } else {
            currentFilterLiveData.value = filterPath
        }

        Timber.d(currentFilterLiveData.value)
        // The tone curve is rebuilt from the chosen path. bitmapAppliedFilterGroup then gives the
        // bitmap with every current filter setting applied.
        currentFilterLiveData.value?.let {
            filterManager.setToneCurveFilter(it)
        }
        val filteredBitmap = filterManager.bitmapAppliedFilterGroup
        filterBitmapLiveData.postValue(filteredBitmap)
    }

    fun adjustFilter(filterType: MyFilter.FilterType, percentage: Int) {
        if (!::filterManager.isInitialized) return
        // The percentage is stored for that filter type, and the bitmap is rebuilt with every
        // stored setting. Repeated calls therefore build on earlier adjustments and do not replace
        // them.
        filterManager.setPercentage(filterType, percentage)
        val filteredBitmap = filterManager.bitmapAppliedFilterGroup
        filterBitmapLiveData.postValue(filteredBitmap)
    }

    fun savePhoto(onSuccess: () -> Unit = {}) {
        // Re-entry guard: a save already in progress makes this call return. The flag is set at
        // once (not posted), so a second tap in the same main-thread frame sees it.
        if (loadingLiveData.value == true) {
            return
        }
        loadingLiveData.value = true
        viewModelScope.launch {
            // Save the filtered bitmap and get its file path
            val newPhotoPath = saveFilteredBitmap()
            // Post event
            EventBus.getDefault().post(
                ChoosePhotoEvent.PhotoChange(
                    newPhotoPath
                )
            )
            loadingLiveData.postValue(false)
            // viewModelScope runs on the main dispatcher, so onSuccess is called on the main
            // thread after the event is posted.
            onSuccess()
        }
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Uses the same loading guard as savePhoto, so only one of the two saves can run at a time.
     */
    fun onContactsSelected(contacts: List<Contact>, onSuccess: () -> Unit = {}) {
        if (loadingLiveData.value == true) {
            return
        }
        loadingLiveData.value = true
        viewModelScope.launch {
            val newPhotoPath = saveFilteredBitmap()
            // An empty result means saving failed or there was no bitmap: the contacts keep their
            // photo.
            if (newPhotoPath.isEmpty()) {
                loadingLiveData.postValue(false)
                return@launch
            }
            // The path is turned into a URI string once and shared by every contact in the list.
            val newUriString = MyFileUtil.getPhotoUri(context, newPhotoPath).toString()

            // Save photo to each contact
            for (it in contacts) {
                // The status must be worked out before photoUri is overwritten on the next line,
                // because it compares the old URI with the new one.
                val photoUpdateStatus = getPhotoUpdateStatus(it.photoUri, newUriString)
                if (newUriString.isNotEmpty()) {
                    it.photoUri = newUriString
                }
                contactsRepository.updateContact(it, photoUpdateStatus)
            }

            loadingLiveData.postValue(false)
            onSuccess()
        }
    }

    /**
     * Example: old "" and new non-empty gives PHOTO_ADDED. Old "a" and new "b" gives
     * PHOTO_CHANGED. Old "a" and new "a", or both empty, gives PHOTO_UNCHANGED.
     */
    private fun getPhotoUpdateStatus(oldUri: String, newUri: String): PhotoStatus {
        return when {
            oldUri.isEmpty() && newUri.isNotEmpty() -> {
                PhotoStatus.PHOTO_ADDED
            }
            oldUri.isNotEmpty() && newUri.isEmpty() -> {
                PhotoStatus.PHOTO_REMOVED
            }
            oldUri != newUri -> {
                PhotoStatus.PHOTO_CHANGED
            }
            else -> PhotoStatus.PHOTO_UNCHANGED
        }
    }

    private suspend fun saveFilteredBitmap(): String {
        // The file is written on the IO dispatcher. The result is the new file's absolute path, or
        // "" when no bitmap is held or writing throws.
        return withContext(Dispatchers.IO) {
            var newPhotoPath = ""
            try {
                filterBitmapLiveData.value?.let {
                    val newFile = MyFileUtil.getNewPhotoFile(context)
                    MyFileUtil.saveBitmapToFile(it, newFile.absolutePath)
                    newPhotoPath = newFile.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext newPhotoPath
        }
    }
}
