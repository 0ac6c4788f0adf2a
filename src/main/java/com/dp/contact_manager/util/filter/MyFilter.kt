/*
 * Pairs a GPUImage filter with a 0..100 percentage and maps it linearly onto the range start..end;
 * the resulting value is pushed into the filter at construction and on each updatePercentage.
 */
package com.dp.contact_manager.util.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

class MyFilter(
    val filterType: FilterType,
    var gpuImageFilter: GPUImageFilter,
    var percentage: Int, // 0..100
    val start: Float,
    val end: Float
) {
    init{
        updateValue()
    }

    fun updatePercentage(percentage: Int) {
        this.percentage = percentage
        updateValue()
    }

    private fun updateValue() {
        // Only brightness, contrast and saturation have a setter here; tone curve and exposure
        // values are computed but not applied, and each cast requires the filter to match its
        // type.
        when (filterType) {
            FilterType.BRIGHTNESS -> {
                (gpuImageFilter as GPUImageBrightnessFilter).setBrightness(value)
            }
            FilterType.CONTRAST -> {
                (gpuImageFilter as GPUImageContrastFilter).setContrast(value)
            }
            FilterType.SATURATION -> {
                (gpuImageFilter as GPUImageSaturationFilter).setSaturation(value)
            }
            else -> {}
        }
    }

    /**
     * E.g. start -0.5, end 0.5, percentage 25: -0.5 + 1.0 * 25 / 100 = -0.25.
     */
    val value: Float get() = start + (end-start)*percentage/100f

    enum class FilterType{
        TONE_CURVE, CONTRAST, BRIGHTNESS, SATURATION, EXPOSURE
    }
}
