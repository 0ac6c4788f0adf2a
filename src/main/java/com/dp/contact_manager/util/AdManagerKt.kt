/*
 * Puts a banner into a container, or for premium users clears the container and collapses it to
 * zero height so it takes no space.
 */
@file:JvmName("AdManagerKt")

package com.dp.contact_manager.util

import android.app.Activity
import android.view.ViewGroup

import com.google.android.gms.ads.AdView

fun Activity.addBanner(
    bannerContainer: ViewGroup,
    adManager: AdManager,
    onAdLoadedCallback: ((AdView) -> Unit)? = null,
) {
    if (adManager.preferences.isPremium) {
        bannerContainer.removeAllViews()
        val layoutParams = bannerContainer.layoutParams
        layoutParams.height = 0
        bannerContainer.layoutParams = layoutParams
    } else {
        adManager.addAdaptiveBanner(this, bannerContainer, onAdLoadedCallback)
    }
}
