/*
 * Builds AdMob ad requests for an ad profile and sends in-app ad event broadcasts. createAdRequest
 * gives a fresh builder to addRequestExtras and then builds it. addRequestExtras reads the
 * Calldorado configs to log a stats event, add the npa network extra and attach stored keywords.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.AutoGenStats
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

fun createAdRequest(
    context: Context,
    adProfileModel: AdProfileModel
): AdRequest {
    val builder = AdRequest.Builder()
    addRequestExtras(context, builder, adProfileModel)
    return builder.build()
}

fun addRequestExtras(
    context: Context,
    adRequestBuilder: AdRequest.Builder,
    adProfileModel: AdProfileModel
) {
    // Any exception inside this block stops further extras from being added and is dropped. The
    // caller still builds a request with whatever was added before the exception.
    try {
        val config = CalldoradoApplication.getInstance(context).getConfigs()
        if (!config.getAdConfig().isPersonalizedAdsEnabled()) {
            // This stats event depends only on the personalized-ads flag, separately from the npa
            // extra added below.
            StatsReceiver.broadCastWaterfallEventProvider(
                context,
                adProfileModel,
                AutoGenStats.AD_DFP_NPA_REQUESTED,
                adProfileModel.getProvider()
            )
        }
        // Requests non-personalized ads when required and no consent was given
        if (CalldoradoApplication.getInstance(context).shouldUseNpa() && !config.getPrivacyConfig().isConsentGiven()) {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        AdKeywordStore.load(context)
        val keywordString = AdKeywordStore.getKeywords(context)
        if (!keywordString.isNullOrEmpty()) {
            // Keywords are split on commas with no trimming, so "sports, news" adds "sports" and "
            // news".
            keywordString.split(",".toRegex()).forEach {
                adRequestBuilder.addKeyword(it)
            }
        }
    } catch (ignored: Exception) {
    }
}

fun sendAdEventBroadcast(context: Context, adEvent: String) {
    val broadcastIntent = Intent()
    // setPackage limits delivery to receivers in this app's own package.
    broadcastIntent.setPackage(context.packageName)
    broadcastIntent.action = "com.sdk.event.ad"
    broadcastIntent.putExtra("adEvent", adEvent)
    context.sendBroadcast(broadcastIntent)
}
