package com.dp.contact_manager.util.customview.imagecropper

import android.graphics.Bitmap

object CropImage {
    /** A copy with the pixels outside the ellipse inscribed in the bitmap made transparent. */
    fun toOvalBitmap(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = bitmap.pixels()
        for (i in pixels.indices) {
            // Both axes are scaled to -1..1 from pixel centres. In a 4×4 bitmap the corner pixel
            // has dx = dy = -0.75, 1.125 > 1, so it becomes transparent.
            val dx = (i % w + 0.5f - w / 2f) / (w / 2f)
            val dy = (i / w + 0.5f - h / 2f) / (h / 2f)
            // 0 is a fully transparent pixel, since the copy is ARGB_8888.
            if (dx * dx + dy * dy > 1f) pixels[i] = 0
        }
        return bitmapOf(w, h, pixels)
    }
}
