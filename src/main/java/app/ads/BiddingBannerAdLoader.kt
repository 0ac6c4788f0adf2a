/*
 * Loads a single AdMob banner for an ad profile and exposes it as the loader's ad container. load
 * does nothing when the profile should not fill. Otherwise loadBannerAd builds a new AdView,
 * attaches a DfpAdListener and starts the request. load then reports an ad_requested event if
 * event stats are enabled.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdView

class BiddingBannerAdLoader(
    context: Context,
    adProfileModel: AdProfileModel
) : BaseAdLoader(context, adProfileModel) {

    private var adView: AdView? = null

    override fun load(context: Context) {
        Logger.log(TAG, "requestAd: Started")
        if (!adProfileModel.shouldFill()) {
            AdDebug.log("Force no fill")
            return
        }

        loadBannerAd()

        // The event is sent right after loadAd is issued, before any result is known.
        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventStatsEnabled()) {
            sendAdEvent(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    adProfileModel.getAdUnitId(),
                    adProfileModel.hashCode()
                )
            )
        }
    }

    /**
     * This stays true after destroy, since destroy does not clear adView.
     */
    override fun hasAdView(): Boolean {
        return adView != null
    }

    override fun getAdContainer(): ViewGroup? {
        return adView
    }

    fun loadBannerAd() {
        Logger.log(TAG, "load: Start loading")

        val newAdView = AdView(context)

        // Google's sample banner unit is used when test ads are enabled
        val adUnitId = if (adProfileModel.useTestAds(newAdView.context)) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            adProfileModel.getAdUnitId()
        }
        newAdView.adUnitId = adUnitId
        newAdView.adListener = DfpAdListener(newAdView.context, this)

        Logger.log(TAG, "LOAD NOW")
        val adRequest = createAdRequest(newAdView.context, adProfileModel)
        newAdView.loadAd(adRequest)
        // The view is stored only after loadAd is called, so getAdContainer returns null until the
        // first loadBannerAd. Only the AdView held at that time is released by destroy.
        this.adView = newAdView
    }

    override fun destroy() {
        adView?.destroy()
    }

    companion object {
        private const val TAG = "BiddingBannerAdLoader"
    }
}
