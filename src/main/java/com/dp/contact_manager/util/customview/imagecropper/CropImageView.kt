/*
 * Keeps the current bitmap, mirrors it into the inflated ImageView, and draws the crop outline
 * over it in dispatchDraw. Flip and rotate read the pixels with pixels(), build a new bitmap with
 * bitmapOf and pass it to setImageBitmap, which replaces the stored bitmap and redraws. cropWindow
 * is shared by the drawing and by getCroppedImageAsync, so the outline shown covers the same
 * pixels that are cut. The crop shape changes only the outline; the cut itself is always a
 * rectangle.
 */
package com.dp.contact_manager.util.customview.imagecropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.dp.contact_manager.R

/**
 * Shows a bitmap with its crop window: the largest centred window of the aspect ratio when the
 * ratio is fixed, else the whole image. Flip and rotate transform the bitmap itself; the crop cuts
 * the transformed bitmap to the window.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class CropShape { RECTANGLE, OVAL }

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView?, result: CropResult?)
    }

    interface OnSetImageUriCompleteListener {
        fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?)
    }

    class CropResult(private val bitmap: Bitmap) {
        fun getBitmap(): Bitmap = bitmap
    }

    private val imageView: ImageView
    private var bitmap: Bitmap? = null
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var onCropImageCompleteListener: OnCropImageCompleteListener? = null
    private var onSetImageUriCompleteListener: OnSetImageUriCompleteListener? = null
    private val windowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = 0xFFFFFFFF.toInt()
    }

    var isFixedAspectRatio = false
        set(value) {
            field = value
            invalidate()
        }

    var cropShape = CropShape.RECTANGLE
        set(value) {
            field = value
            invalidate()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true)
        imageView = findViewById(R.id.ImageView_image)
        setWillNotDraw(false)
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        // Setting a ratio also turns the fixed ratio on, and that property's setter triggers the
        // redraw.
        isFixedAspectRatio = true
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        onCropImageCompleteListener = listener
    }

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        onSetImageUriCompleteListener = listener
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
        invalidate()
    }

    fun flipImageHorizontally() {
        val source = bitmap ?: return
        val w = source.width
        val pixels = source.pixels()
        // it - it % w is the start of the pixel's row and w - 1 - it % w its mirrored column. With
        // w = 4, index 5 (row 1, column 1) reads index 4 + 2 = 6.
        val flipped = IntArray(pixels.size) { pixels[it - it % w + (w - 1 - it % w)] }
        setImageBitmap(bitmapOf(w, source.height, flipped))
    }

    /** Clockwise, in steps of 90 degrees. */
    fun rotateImage(degrees: Int) {
        // The turn count is brought into 0..3 for negative angles too: -90 gives ((-1 % 4) + 4) %
        // 4 = 3 clockwise turns, 450 gives 1, and 100 gives 1 because the division truncates.
        repeat(((degrees / 90) % 4 + 4) % 4) {
            // Each turn reads the bitmap stored by the previous turn.
            val source = bitmap ?: return
            val w = source.width
            val h = source.height
            val pixels = source.pixels()
            // the pixel at (x, y) moves to (h - 1 - y, x) in the h-wide result
            val rotated = IntArray(pixels.size) { pixels[(h - 1 - it % h) * w + it / h] }
            setImageBitmap(bitmapOf(h, w, rotated))
        }
    }

    /** Cuts on a worker thread and hands the result to the listener on the main thread. */
    fun getCroppedImageAsync() {
        val source = bitmap ?: return
        // The window is fixed here from the current ratio settings, and the thread cuts the
        // captured source, so a flip, rotation or ratio change made while it runs does not alter
        // this crop.
        val window = cropWindow(source.width, source.height)
        Thread {
            val pixels = IntArray(window.width() * window.height())
            // The stride equals the window width, so the cut rows are packed one after another
            // with no gaps.
            source.getPixels(pixels, 0, window.width(), window.left, window.top, window.width(), window.height())
            val cropped = bitmapOf(window.width(), window.height(), pixels)
            // The listener is read when the result is posted; if none is set, the result is
            // dropped.
            Handler(Looper.getMainLooper()).post {
                onCropImageCompleteListener?.onCropImageComplete(this, CropResult(cropped))
            }
        }.start()
    }

    private fun cropWindow(w: Int, h: Int): Rect {
        if (!isFixedAspectRatio) return Rect(0, 0, w, h)
        // Integer example: w = 400, h = 300, ratio 16:9 give cw = min(400, 533) = 400 and ch =
        // min(300, 225) = 225, so the window is Rect(0, 37, 400, 262).
        val cw = minOf(w, h * aspectRatioX / aspectRatioY)
        val ch = minOf(h, cw * aspectRatioY / aspectRatioX)
        return Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val source = bitmap ?: return
        val window = RectF(cropWindow(source.width, source.height))
        // The window is in bitmap pixels; the image matrix maps it to where the ImageView draws
        // the bitmap, and the offset moves it into this layout's coordinates.
        imageView.imageMatrix.mapRect(window)
        window.offset(imageView.left.toFloat(), imageView.top.toFloat())
        if (cropShape == CropShape.OVAL) canvas.drawOval(window, windowPaint)
        else canvas.drawRect(window, windowPaint)
    }
}

/**
 * Rows are read one after another with stride width, so the pixel (x, y) sits at index y * width +
 * x, the layout that the flip, rotate and oval code count on.
 */
internal fun Bitmap.pixels(): IntArray =
    IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

/**
 * ARGB_8888 keeps an alpha channel, which the transparent corners made by toOvalBitmap need.
 */
internal fun bitmapOf(width: Int, height: Int, pixels: IntArray): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, width, 0, 0, width, height)
    }
