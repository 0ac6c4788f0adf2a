/*
 * Holds one source bitmap in a GPUImage and renders it through adjustable filters: a tone curve
 * loaded from an asset .acv file, then brightness, contrast and saturation. Each adjustment is a
 * MyFilter whose 0..100 percentage is mapped onto its filter's range. setPercentage and
 * setToneCurveFilter change those filter objects, and bitmapAppliedFilterGroup chains the current
 * ones into a group and renders the result. getBitmapAppliedToneCurveFilter instead renders a
 * single curve on its own. Both render paths call setFilter on the shared gpuImage, so whichever
 * ran last decides its filter.
 */
package com.dp.contact_manager.util.filter

import android.content.Context
import android.graphics.Bitmap
import com.dp.contact_manager.R
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import timber.log.Timber

class FilterManager(val context: Context, private val originalBitmap: Bitmap) {
    var listMyFilters = arrayListOf<MyFilter>()
    /**
     * Used only by getBitmapAppliedToneCurveFilter; it is separate from the tone curve held in
     * listMyFilters.
     */
    private val toneCurveFilter = GPUImageToneCurveFilter()
    var gpuImage: GPUImage = GPUImage(context)

    init {
        gpuImage.setImage(originalBitmap)

        // Filter order here is the order the group applies them; setToneCurveFilter relies on the
        // tone curve being at index 0.
        listMyFilters.add(
            MyFilter(
                MyFilter.FilterType.TONE_CURVE,
                GPUImageToneCurveFilter(),
                100/2,
                0f,
                100f
            )
        )

        // At 50 percent each adjustment sits at the middle of its range: brightness -0.5 + 1.0 *
        // 0.5 = 0.0, contrast 0.5 + 1.0 * 0.5 = 1.0, saturation 0 + 2 * 0.5 = 1.0.
        listMyFilters.add(
            MyFilter(
                MyFilter.FilterType.BRIGHTNESS,
                GPUImageBrightnessFilter(),
                100/2,
                -0.5f,
                0.5f
            )
        )

        listMyFilters.add(
            MyFilter(
                MyFilter.FilterType.CONTRAST,
                GPUImageContrastFilter(),
                100/2,
                0.5f,
                1.5f
            )
        )

        listMyFilters.add(
            MyFilter(
                MyFilter.FilterType.SATURATION,
                GPUImageSaturationFilter(),
                100/2,
                0f,
                2f
            )
        )
    }

    fun setToneCurveFilter(pathEffect: String) {
        // The first entry of pathFilters is a display label, not an asset path, so choosing it or
        // passing an empty string resets index 0 to a fresh default curve.
        if (pathEffect.isNotEmpty() && pathEffect != pathFilters[0]){
            try {
                (listMyFilters[0].gpuImageFilter as GPUImageToneCurveFilter).setFromCurveFileInputStream(
                    context.resources.assets.open(pathEffect)
                )
            }catch (e: Exception){
                // On failure, such as a missing asset, the filter at index 0 keeps whatever curve
                // it had.
                e.printStackTrace()
                Timber.e(e.message)
            }
        }else{
            listMyFilters[0].gpuImageFilter = GPUImageToneCurveFilter()
        }
    }

    /**
     * Returns 0 for a type not in the list, such as EXPOSURE.
     */
    fun getPercentage(filterType: MyFilter.FilterType): Int {
        listMyFilters.forEach{
            if (filterType == it.filterType)
                return it.percentage
        }
        return 0
    }

    fun setPercentage(filterType: MyFilter.FilterType, percentage: Int) {
        listMyFilters.forEach{
            // Only the first matching entry is updated; an unknown type changes nothing.
            if (filterType == it.filterType){
                it.updatePercentage(percentage)
                return
            }

        }
    }

    val filterGroup: GPUImageFilterGroup
    get() {
        // Built anew from the current filter objects on each access, in list order, so a filter
        // replaced by setToneCurveFilter is picked up.
        val filters = arrayListOf<GPUImageFilter>()
        listMyFilters.forEach {
            filters.add(it.gpuImageFilter)
        }
        return GPUImageFilterGroup(filters)
    }

    val bitmapAppliedFilterGroup: Bitmap get() {
        gpuImage.setFilter(filterGroup)
        return gpuImage.bitmapWithFilterApplied
    }

    // Only for GPU Image Tone Curve Filter
    val pathFilters: ArrayList<String>
    get() {
        // Rebuilt on each access; setToneCurveFilter compares against index 0, so the label must
        // stay first.
        val listFilters: ArrayList<String> = arrayListOf()
        val folder = "filters"
        listFilters.add(context.getString(R.string.normal))
        listFilters.add("$folder/d/Brighten.acv")
        listFilters.add("$folder/d/Contrast.acv")
        listFilters.add("$folder/d/Darken.acv")
        listFilters.add("$folder/d/Fade.acv")
        listFilters.add("$folder/d/Mark Galer.acv")
        listFilters.add("$folder/d/Matte.acv")
        listFilters.add("$folder/a/Apple.acv")
        listFilters.add("$folder/a/Cloud Nine.acv")
        listFilters.add("$folder/a/Film 1.acv")
        listFilters.add("$folder/a/Film 2.acv")
        listFilters.add("$folder/b/Blue Poppies.acv")
        listFilters.add("$folder/b/Blue Yellow Field.acv")
        listFilters.add("$folder/b/Cold Desert.acv")
        listFilters.add("$folder/b/Cold Heart.acv")
        listFilters.add("$folder/b/Digital Film.acv")
        listFilters.add("$folder/b/Documentary.acv")
        listFilters.add("$folder/b/Ghosts In Your Head.acv")
        listFilters.add("$folder/b/Good Luck Charm.acv")
        listFilters.add("$folder/c/Green Envy.acv")
        listFilters.add("$folder/c/Hummingbirds.acv")
        listFilters.add("$folder/c/Kiss Kiss.acv")
        listFilters.add("$folder/c/Lullabye.acv")
        listFilters.add("$folder/c/Moth Wings.acv")
        listFilters.add("$folder/c/Old Postcards I.acv")
        listFilters.add("$folder/c/Old Postcards II.acv")
        return listFilters
    }

    fun getToneCurveFilter(pathFilter: String, context: Context): GPUImageToneCurveFilter {
        // Independent of listMyFilters: returns a new filter, the default one for an empty path or
        // when loading fails.
        if (pathFilter.isEmpty()){
            return GPUImageToneCurveFilter()
        }
        return try {
            val filter = GPUImageToneCurveFilter()
            filter.setFromCurveFileInputStream(
                context.resources.assets.open(pathFilter)
            )
            filter
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e.message)
            GPUImageToneCurveFilter()
        }
    }

    fun getBitmapAppliedToneCurveFilter(pathFilter: String): Bitmap {
        // Unlike the methods above, an asset that cannot be opened throws out of this method.
        toneCurveFilter.setFromCurveFileInputStream(context.resources.assets.open(pathFilter))
        // Only the curve is applied, without the brightness, contrast and saturation settings.
        gpuImage.setFilter(toneCurveFilter)
        return gpuImage.bitmapWithFilterApplied
    }
}
