package com.dp.contact_manager.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object MyFileUtil {
    private const val PHOTO_DIR = "photos"

    /** A new empty file in the cache, e.g. for a vCard copied from a content URI; null on failure. */
    fun getTempFile(context: Context): File? = try {
        // createTempFile adds a unique part between "import_" and ".vcf", so imports running at
        // once never share a file. The prefix must stay at least three characters long.
        File.createTempFile("import_", ".vcf", context.cacheDir)
    } catch (e: IOException) {
        Timber.e(e)
        null
    }

    /** A new, not yet written path for a photo, kept in the app's files so it outlives the cache. */
    fun getNewPhotoFile(context: Context): File {
        val dir = File(context.filesDir, PHOTO_DIR).apply { mkdirs() }
        // The nanoTime part keeps two files made in the same millisecond apart. The file is only
        // named here; nothing is created until it is written.
        return File(dir, "photo_${System.currentTimeMillis()}_${System.nanoTime() % 1000000}.jpg")
    }

    /** Writes the bitmap as a JPEG to path; throws when the file can't be written. */
    fun saveBitmapToFile(bitmap: Bitmap, path: String) {
        // use closes the stream even when compress throws, so a failed write leaves no open
        // handle.
        FileOutputStream(path).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
    }

    /** The content URI other apps and the contacts provider read the photo at; empty for no path. */
    fun getPhotoUri(context: Context, path: String): Uri {
        if (path.isEmpty()) return Uri.EMPTY
        // FileProvider throws IllegalArgumentException for a file outside the provider's
        // configured paths, so photos must stay under filesDir/photos.
        return FileProvider.getUriForFile(context, AUTHORITY, File(path))
    }
}
