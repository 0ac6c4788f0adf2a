/*
 * Loads one AppLovin MAX native ad, picks a layout template from the ad's media aspect ratio, and
 * shows the rendered view inside a FrameLayout that the host gets from getAdContainerView.
 * requestAd runs initSdk on a background coroutine and hands it loadAd as the follow-up. loadAd
 * checks the profile, then starts a MaxNativeAdLoader wired to adListener. The listener's
 * callbacks report loads, failures and clicks to adLoadListener, the stats trackers, a broadcast
 * and, when enabled, sendAdEvent. nativeAdLoader must be assigned in loadAd before any callback
 * runs, and nativeAd keeps the last ad so that the next load can destroy it.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdClickTracker
import com.calldorado.ad.AdLoader
import com.calldorado.ad.ViewAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.stats.AutoGenStats

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinNativeAd(
    context: Context,
    adProfileModel: AdProfileModel
) : ViewAdLoader(context, adProfileModel) {
    /**
     * Holds at most one ad view, because each successful load clears it before adding the new
     * view.
     */
    private val container = FrameLayout(context)
    /**
     * Assigned only in loadAd, and the listener callbacks read it, so it is initialised by the
     * time a callback arrives.
     */
    private lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * The ad from the previous successful load, which is destroyed when a newer one arrives.
     */
    private var nativeAd: MaxAd? = null

    override fun getAdContainerView(): ViewGroup {
        return container
    }

    /**
     * Becomes true after the first successful load adds a view, and nothing in this class removes
     * it afterwards.
     */
    override fun isAdShown(): Boolean {
        return container.childCount > 0
    }

    override fun requestAd(context: Context) {
        // Runs on Dispatchers.Default, so loadAd starts off the main thread once initSdk invokes
        // the block.
        CoroutineScope(Dispatchers.Default).launch {
            initSdk(context) {
                AdLog.log(AdLoader.TAG, "requestAd: requesting ad")
                loadAd(context)
            }
        }
    }

    /**
     * Rounds the ratio to three decimals, picks a template, and sets the same ratio on the media
     * container. For example, 1.3333 becomes 1.333 and gets the 1_3 template, 0.5 gets 0_5, and
     * 0.0, 1.91 or anything above 1.4 gets the 1.91 default.
     */
    private fun createAdView(aspectRatio: Float): MaxNativeAdView {
        val layoutId: Int

        // roundToInt throws on NaN, which the catch turns into 0.0. Infinity clamps to
        // Int.MAX_VALUE and lands in the default branch.
        val roundedRatio = try {
            (aspectRatio * 1000.0).roundToInt() / 1000.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

        AdLog.log(AdLoader.TAG, "getDynamicAdViewFromRation: rounded ratio = $roundedRatio")

        // Because the value is already rounded to three decimals, no ratio falls between the
        // ranges. For example, 0.6995 rounds up to 0.7 and uses template 1.
        when (roundedRatio) {
            in 1.201..1.400 -> {
                layoutId = R.layout.cdo_applovin_native_template_1_3
                AdLog.log(AdLoader.TAG, "getDynamicAdViewFromRation: template 1.3")
            }
            in 0.70..1.200 -> {
                layoutId = R.layout.cdo_applovin_native_template_1
                AdLog.log(AdLoader.TAG, "getDynamicAdViewFromRation: template 1")
            }
            in 0.001..0.699 -> {
                layoutId = R.layout.cdo_applovin_native_template_0_5
                AdLog.log(AdLoader.TAG, "getDynamicAdViewFromRation: template 0.5")
            }
            else -> {
                layoutId = R.layout.cdo_applovin_native_custom_ad_view_1_91
                AdLog.log(AdLoader.TAG, "getDynamicAdViewFromRation: template default, 1.91")
            }
        }

        // Every template layout needs all of these ids, because the SDK binds ad fields into these
        // views when it renders.
        val binder = MaxNativeAdViewBinder.Builder(layoutId)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        val adView = MaxNativeAdView(binder, context)

        // The dimensionRatio, for example "1.333", applies only when the container sits in a
        // ConstraintLayout. Otherwise the same params are assigned back unchanged.
        val mediaView = adView.findViewById<LinearLayout>(R.id.media_view_container)
        val mediaLayoutParams = mediaView.layoutParams
        val constraintParams = mediaLayoutParams as? ConstraintLayout.LayoutParams
        constraintParams?.dimensionRatio = roundedRatio.toString()
        mediaView.layoutParams = constraintParams ?: mediaLayoutParams

        return adView
    }

    private fun loadAd(context: Context) {
        // Both checks fail synchronously through adLoadListener, and in that case no loader is
        // created.
        if (adProfileModel.adunitID.isEmpty()) {
            adLoadListener.onAdFailed("No ad unit ID for ApplovinNativeLoader")
            return
        }

        // A null profile or a null flag counts as not allowed.
        if (adProfileModel?.isFillAllowed != true) {
            adLoadListener.onAdFailed("Force no fill")
            return
        }

        // Each request builds a new loader that replaces the earlier one, so later destroy and
        // render calls use the newest loader.
        nativeAdLoader = MaxNativeAdLoader(adProfileModel.adunitID, context)
        nativeAdLoader.setNativeAdListener(adListener)
        nativeAdLoader.loadAd()
    }

    private val adListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
            // Starts as the SDK-supplied view and is replaced by a template view only when the ad
            // carries native content.
            var adView = nativeAdView
            // Frees the previous ad before nativeAd is overwritten further down.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd)
            }

            // If the ad or its native content is null, the SDK's own view is shown without
            // rendering.
            ad?.nativeAd?.let { maxNativeAd ->
                var mediaContentAspectRatio = maxNativeAd.mediaContentAspectRatio

                AdLog.log(AdLoader.TAG, "onNativeAdLoaded: media content aspect ratio = $mediaContentAspectRatio")

                // Fall back to the main image's size when the media ratio is unknown
                if (mediaContentAspectRatio.isNaN() || mediaContentAspectRatio == 0f) {
                    try {
                        // This is width over height, e.g. 1200/600 = 2.0. A zero height gives
                        // Infinity or NaN instead of throwing, and createAdView then maps both to
                        // the default layout. A missing image or drawable throws, and the catch
                        // leaves the ratio NaN or 0.
                        mediaContentAspectRatio =
                            maxNativeAd.mainImage.drawable.intrinsicWidth.toFloat() / maxNativeAd.mainImage.drawable.intrinsicHeight
                        AdLog.log(
                            AdLoader.TAG,
                            "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic height = ${maxNativeAd.mainImage.drawable.intrinsicHeight}"
                        )
                        AdLog.log(
                            AdLoader.TAG,
                            "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic width = ${maxNativeAd.mainImage.drawable.intrinsicWidth}"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A ratio that is still NaN or zero becomes 0f, which selects the default 1.91
                // template.
                if (!mediaContentAspectRatio.isNaN() && mediaContentAspectRatio != 0f) {
                    adView = createAdView(mediaContentAspectRatio)
                } else {
                    adView = createAdView(0f)
                }

                // Bind the ad data to the view
                nativeAdLoader.render(adView, ad)
            }

            // The privacy view is optional in the layouts, so the click handler is attached only
            // when that view exists.
            adView?.findViewById<TextView>(R.id.native_ad_privacy_information_icon_image)?.let {
                it.setOnClickListener { openAppLovinLink(context, it) }
            }

            trackAdEvent(
                context,
                adProfileModel,
                AutoGenStats.AD_LOADED,
                "applovin_open_bidding",
                adProfileModel.adunitID,
                adProfileModel.placementName ?: ""
            )
            AdEventBroadcaster.sendAdEventBroadcast(context, "onAdLoaded")

            // This runs before the container swap and onAdLoaded, so the network name is already
            // stored when listeners react.
            nativeAd = ad
            CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().setAdNetworkName(nativeAd?.networkName)

            // The container is replaced before onAdLoaded runs, so isAdShown already returns true
            // inside that callback.
            container.removeAllViews()
            container.setBackgroundColor(Color.WHITE)
            container.addView(adView)
            adLoadListener.onAdLoaded()
            // The success event is sent only when ad event tracking is enabled in the ad config.
            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
                sendAdEvent(AdEvent(
                    "applovin_open_bidding",
                    "ad_success",
                    null,
                    null,
                    getEventSource(),
                    hashCode()
                ))
            }
        }

        // A failure leaves nativeAd and the container untouched, so a previously shown ad stays
        // visible.
        override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
            super.onNativeAdLoadFailed(adUnitId, error)
            trackAdEvent(
                context,
                adProfileModel,
                AutoGenStats.AD_FAILED,
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.placementName
            )
            // A null error is reported as "Unknown" here, while the broadcast string embeds its
            // code and message as they are.
            adLoadListener.onAdFailed(error?.message ?: "Unknown")
            AdEventBroadcaster.sendAdEventBroadcast(context, "onAdFailedToLoad#${error?.code}#${error?.message}")
            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
                sendAdEvent(AdEvent(
                    "applovin_open_bidding",
                    "ad_failed",
                    error?.code,
                    error?.message,
                    getEventSource(),
                    hashCode()
                ))
            }
        }

        // A single click goes to the global click tracker, the loader's click listeners, the stats
        // tracker, the click log and, if enabled, an ad event.
        override fun onNativeAdClicked(ad: MaxAd) {
            super.onNativeAdClicked(ad)
            AdClickTracker.trackClick(CalldoradoApplication.getInstance(context))
            notifyAdClicked()
            trackAdClick(
                context,
                adProfileModel,
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.placementName
            )
            logAdClick(context, "applovin_open_bidding")
            if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
                sendAdEvent(AdEvent(
                    "applovin_open_bidding",
                    "ad_click",
                    null,
                    null,
                    getEventSource(),
                    hashCode()
                ))
            }
        }

        // FLAG_ACTIVITY_NEW_TASK lets the link open from a non-Activity context. If no activity
        // can handle the link, the exception is only printed.
        private fun openAppLovinLink(context: Context, view: View?) {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri
                        .parse("https://www.applovin.com")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
    }
}
