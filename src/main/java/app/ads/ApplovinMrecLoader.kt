/*
 * Loads and reports on a 300 by 250 dp MREC banner through AppLovin MAX. load first makes sure the
 * SDK is set up through initSdk, then builds a MaxAdView on the main thread and starts a request;
 * the view itself serves as the ad container. As the listener, the loader turns SDK callbacks into
 * a logger result, stats and broadcasts. Only when ad event logging is enabled in the config does
 * it also send an AdEvent tagged applovin_open_bidding with this instance's hash code.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdClickTracker
import com.calldorado.ad.BaseWidgetBannerLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.AutoGenStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinMrecLoader (context: Context, adProfileModel: AdProfileModel) : BaseWidgetBannerLoader(context, adProfileModel), MaxAdViewAdListener {
    /**
     * Stays null until loadBanner runs with a non-empty ad unit ID, so hasAdView and
     * getAdContainer report no view before that.
     */
    private var adView: MaxAdView? = null

    private fun loadBanner(context: Context) {
        // An empty ad unit ID ends the load with a logged failure; no view is built and no
        // listener callback will follow.
        if (adProfileModel.adunitID.isEmpty()) {
            adLogger.onLoadFailed("No ad unit ID for ApplovinBannerLoader")
            return
        }

        // The listener is set before loadAd so the load result reaches onAdLoaded or
        // onAdLoadFailed.
        adView = MaxAdView(adProfileModel.adunitID, MaxAdFormat.MREC, context).also {
            it.setListener(this)
        }
        // MREC size converted to pixels for the layout; at a screen density of 2 this gives 600 by
        // 500 pixels.
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)
        adView?.layoutParams = FrameLayout.LayoutParams(width, height)

        if (adView == null) adLogger.onLoadFailed("Error occurred.") else adView?.loadAd()
    }

    override fun load(context: Context) {

        // Runs off the main thread; initSdk may switch to Main and then calls back on IO, so
        // loadBanner is posted back to the main thread, where the ad view is built.
        CoroutineScope(Dispatchers.Default).launch {
            // If the SDK is already initialized, initSdk calls this lambda right away on the
            // Default thread; otherwise it comes later on IO.
            initSdk(context) {
                CoroutineScope(Dispatchers.Main).launch { loadBanner(context) }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? = adView

    override fun hasAdView(): Boolean {
        return adView != null
    }

    /**
     * A click is registered with AdClickTracker, passed to notifyClick, sent as a stat with an
     * empty string when the profile has no ad unit ID, and recorded, all before the optional
     * event.
     */
    override fun onAdClicked(ad: MaxAd?) {
        AdClickTracker.registerClick(CalldoradoApplication.getInstance(context))
        notifyClick()
        sendClickStat(
            context,
            adProfileModel,
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.zone
        )
        recordClick(context, "applovin_open_bidding")

        // The event carries the MaxAd's unit ID, falling back to getDefaultAdUnitId when the SDK
        // passes no ad.
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_click",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    /**
     * Collapse is logged as ad_closed; like the other display callbacks it sends nothing unless
     * event logging is enabled.
     */
    override fun onAdCollapsed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    /**
     * Display failures are logged as ad_impression_failed without the error's code or message,
     * unlike load failures.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression_failed",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    /**
     * Of the click and display callbacks, only expansion broadcasts, sending onAdOpened before the
     * optional ad_opened event.
     */
    override fun onAdExpanded(ad: MaxAd?) {
        sendAdEventBroadcast(context, "onAdOpened")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_hidden",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

    /**
     * A load failure goes to the logger, an AD_FAILED stat and a broadcast of the form
     * onAdFailedToLoad#code#message; an error with code 5 and message timeout gives
     * onAdFailedToLoad#5#timeout, and a null error gives onAdFailedToLoad#null#null.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        adLogger.onLoadFailed(error?.message)
        sendAdStat(
            context,
            adProfileModel,
            AutoGenStats.AD_FAILED,
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.zone
        )
        sendAdEventBroadcast(context, "onAdFailedToLoad#${error?.code}#${error?.message}")

        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            // Here the event takes the error's code and message and the unit ID passed to the
            // callback, which may be null, with no default fallback.
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_failed",
                    error?.code,
                    error?.message,
                    adUnitId,
                    this.hashCode()
                )
            )
    }

    override fun onAdLoaded(ad: MaxAd?) {
        adLogger?.onLoadSuccess()
        // Unlike the failure stat, the zone falls back to an empty string here while the ad unit
        // ID is passed as it is.
        sendAdStat(context, adProfileModel, AutoGenStats.AD_LOADED, "applovin_open_bidding", adProfileModel?.adunitID, adProfileModel?.zone ?: "")
        sendAdEventBroadcast(context, "onAdLoaded")
        if (CalldoradoApplication.getInstance(context).configs.adConfig.isAdEventLoggingEnabled())
            sendAdEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_success",
                    null,
                    null,
                    ad?.adUnitId ?: getDefaultAdUnitId(),
                    this.hashCode()
                )
            )
    }

}
