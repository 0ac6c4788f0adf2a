/*
 * Turns Google Mobile Ads callbacks for one loader into that loader's stats calls, logs,
 * broadcasts and, when a Calldorado config flag is on, AdEvent records, all tagged
 * "dfp_open_bidding". The only state is suppressEvents: closing sets it and the next impression
 * clears it. Between a close and the next impression, clicks, opens and closes skip stats and
 * broadcasts, while AdEvent records still go out. Load results also go to loader.qHQ(). An open
 * runs the click path as well, so it is counted as a click too.
 */
package app.ads

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.AutoGenStats
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class DfpAdListener(
    private var context: Context, var loader: com.calldorado.ad.hSr
) : AdListener() {

    private val tag: String? = DfpAdListener::class.simpleName
    /**
     * True from onAdClosed until onAdImpression; it starts false, so events before the first
     * impression are reported.
     */
    private var suppressEvents = false

    override fun onAdClicked() {
        if (!suppressEvents){
            Logger.debug(
                loader.javaClass.simpleName,
                "onAdClicked  " + Thread.currentThread()
            )
            // Passes the Qmq() value and, when it is non-null, its DAG() and lA1() strings; a null
            // Qmq() gives empty strings for both, the same guard used by every stats call below.
            loader.hSr(
                context,
                loader.Qmq(),
                "dfp_open_bidding",
                if (loader.Qmq() == null) "" else loader.Qmq().DAG(),
                if (loader.Qmq() == null) "" else loader.Qmq().lA1()
            )
            loader.DAG(context, "dfp_open_bidding")

            sendAdEventBroadcast(context, "onAdClicked")
        }

        // Checked outside the suppressEvents test, so the AdEvent is recorded even for a
        // suppressed click.
        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_click",
                    null,
                    null,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdClosed() {
        if (!suppressEvents) {
            Logger.debug(loader.javaClass.simpleName, "onAdClosed  " + Thread.currentThread())
            loader.hSr(
                context, loader.Qmq(), AutoGenStats.AD_CLOSED, "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().DAG(), if (loader.Qmq() == null) "" else loader.Qmq().lA1()
            )
            sendAdEventBroadcast(context, "onAdClosed")
        }

        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
        // Set only after this close has been reported, so this close counts but later clicks,
        // opens and closes do not until an impression clears it.
        suppressEvents = true
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.debug(
            loader.javaClass.simpleName, "onAdFailedToLoad: " + adError.message
        )
        adError.responseInfo?.adapterResponses?.forEach {
            Logger.debug(
                loader.javaClass.simpleName,
                "onAdFailedToLoad: Adapter = " + it.adapterClassName + ", error = " + it.adError?.message
            )
        }

        // AdMob's no-fill code is reported as no fill. Any other code is reported as a generic
        // error, with an extra stats event and a Firebase event.
        if (AdRequest.ERROR_CODE_NO_FILL == adError.code) {
            loader.hSr(com.calldorado.ad.F1g.Qmq.ERROR_NO_FILL)
        } else {
            loader.hSr(com.calldorado.ad.F1g.Qmq.ERROR_GENERIC)
            // Only generic errors reach this extra stats call and the Firebase event, which carry
            // lA1() and DAG() respectively.
            loader.hSr(context, loader.Qmq(), AutoGenStats.WATERFALL_NOFILL_ERROR, if (loader.Qmq() == null) "" else loader.Qmq().lA1())

            IntentUtil.sendFirebaseEventIfPossible(
                context,
                AutoGenStats.WATERFALL_NOFILL_ERROR,
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                if (loader.Qmq() == null) "" else loader.Qmq().DAG()
            )
        }
        // Runs after both branches, so every failure, no-fill included, is also recorded as
        // AD_FAILED.
        loader.hSr(
            context,
            loader.Qmq(),
            AutoGenStats.AD_FAILED,
            "dfp_open_bidding",
            if (loader.Qmq() != null) loader.Qmq().DAG() else "", if (loader.Qmq() == null) "" else loader.Qmq().lA1()
        )

        // For example, a code of 3 gives "onAdFailedToLoad#3#" followed by the response info's
        // string form, or "null" when there is none.
        sendAdEventBroadcast(context, "onAdFailedToLoad#" + adError.code + "#" + adError.responseInfo)
        // Hands the error message to the qHQ() object; onAdLoaded calls the same method with no
        // argument.
        loader.qHQ().hSr(adError.message)
        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_failed",
                    adError.code,
                    adError.message,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdImpression() {
        Logger.debug(
            loader.javaClass.simpleName,
            "onAdImpression  " + Thread.currentThread() + if (loader.Qmq() == null) "" else loader.Qmq().nmA()
        )
        sendAdEventBroadcast(context, "onAdImpression")
        // Clears the suppression set on close, so clicks, opens and closes of the newly shown ad
        // are reported again.
        suppressEvents = false

        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdLoaded() {
        if (loader is BiddingBannerAdLoader) {
            // The cast expects this loader's F1g() to return the banner AdView; the adapter name
            // it logs is null when there is no response info.
            val adView = loader.F1g() as AdView
            val responseInfo = adView.responseInfo
            val adapterClassName = responseInfo?.mediationAdapterClassName
            Logger.debug(loader.javaClass.simpleName, "onAdLoded: $adapterClassName")
        }

        Logger.debug(loader.javaClass.simpleName, "onAdLoaded: ")
        loader.hSr(
            context, loader.Qmq(), AutoGenStats.AD_LOADED, "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().DAG(), if (loader.Qmq() == null) "" else loader.Qmq().lA1()
        )
        sendAdEventBroadcast(context, "onAdLoaded")
        loader.qHQ().hSr()

        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_success",
                    null,
                    null,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
    }

    override fun onAdOpened() {
        if (!suppressEvents){
            Logger.debug(
                loader.javaClass.simpleName,
                "onAdOpened  " + Thread.currentThread()
            )
            sendAdEventBroadcast(context, "onAdOpened")
            // suppressEvents is false at this point, so onAdClicked reports in full. An open
            // produces both the open and click broadcasts and, with the flag on, an ad_click
            // AdEvent before the ad_opened one.
            onAdClicked() //Just call onAdClicked to take care of all this
        }

        if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
            loader.hSr(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    loader.A_G(),
                    loader.hashCode()
                )
            )
        }
    }

}
