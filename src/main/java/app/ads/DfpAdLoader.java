/*
 * Base for ad loaders that fetch through Google Mobile Ads and turn its callbacks into SDK stats,
 * tracking events, loader callbacks and in-package broadcasts. loadAd checks the ad profile,
 * records the request and its start time, and then hands off to the subclass's fetchAd. If the
 * profile must not load, loadAd sends a synthetic failure through the same listener instead. One
 * cached listener reads the shared flags and start time, so the container should be set before a
 * load completes for it to count as loaded.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdLoadStats;
import com.calldorado.ad.AdResult;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.AutoGenStats;
import com.calldorado.util.IntentUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

public abstract class DfpAdLoader extends com.calldorado.ad.AdLoader {
    private static final String TAG = "sqH";
    /**
     * The placement this loader's tracking calls report.
     */
    protected String adPlacement;
    /**
     * Set on the first reported failure, so AD_FAILED tracking and callback.onFailed happen at
     * most once per loader; nothing shown resets it.
     */
    protected boolean adFailed = false;
    private AdListener gmaAdListener;
    /**
     * True after onAdClosed, it silences click, open and close tracking until the next impression
     * sets it back to false.
     */
    private boolean adClosed = false;
    private ViewGroup adContainer;

    /**
     * Guards the container read, destroy and loadAd, so releaseAd and fetchAd never overlap.
     */
    private final Object lock = new Object();
    /**
     * Set only when a real request is made; the listener subtracts it from the callback time to
     * get load duration.
     */
    private long loadStartTime;

    public DfpAdLoader(Context context, AdProfileModel adModel, String adPlacement) {
        super(context, adModel);
        this.adPlacement = adPlacement;
        this.placementName = adPlacement;
    }

    @Override
    public ViewGroup getAdContainer() {
        synchronized (lock) {
            return adContainer;
        }
    }

    /**
     * Built lazily once and then reused, so every callback for this loader goes through the same
     * instance and reads the same flags.
     */
    protected AdListener getAdListener() {
        if (gmaAdListener == null) {
            gmaAdListener = new AdListener() {

                @Override
                public void onAdClicked() {
                    AdLoadStats.recordClick(CalldoradoApplication.getInstance(context));
                    // Click stats and handleAdClick run even after a close; only the tracking
                    // below depends on adClosed.
                    handleAdClick();
                    if (!adClosed) {
                        Logger.d(TAG, "onAdClicked  " + Thread.currentThread());
                        trackAdClick(context, adModel, adPlacement, adModel == null ? "" : adModel.getAdUnitId(), adModel.getTrackingTag());
                        recordProvider(context, "DFP");
                        sendAdEvent("onAdClicked");
                    }

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        // Inside the anonymous class, super.hashCode() is the listener's own
                        // identity hash, which stays stable because the listener is cached.
                        reportEvent(new AdEvent(placementName, "ad_click", null, null, adModel.getAdUnitId(), super.hashCode()));
                    }

                }

                @Override
                public void onAdClosed() {
                    if (!adClosed) {
                        Logger.d(TAG, "onAdClosed  " + Thread.currentThread());
                        trackAdEvent(context, adModel, AutoGenStats.AD_CLOSED, adPlacement, adModel == null ? "" : adModel.getAdUnitId(), adModel.getTrackingTag());
                        sendAdEvent("onAdClosed");
                    }
                    // Set after the check, so the first close is reported and any later ones are
                    // not.
                    adClosed = true;

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        reportEvent(new AdEvent(placementName, "ad_closed", null, null, adModel.getAdUnitId(), super.hashCode()));
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                    // Example: a load started at 1000 ms that fails at 1450 ms is recorded as 450
                    // ms.
                    long took = System.currentTimeMillis() - loadStartTime;
                    AdLoadStats.recordFailure(context, AdLoadStats.Provider.DFP, took);
                    String errorCodeString = "DFP Error";
                    // Unknown codes keep the generic "DFP Error" label; 99 is the code that loadAd
                    // builds for a forced no-fill.
                    switch (error.getCode()) {

                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            errorCodeString = "ERROR_CODE_INTERNAL_ERROR";

                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            errorCodeString = "ERROR_CODE_INVALID_REQUEST";

                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            errorCodeString = "ERROR_CODE_NETWORK_ERROR";

                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            errorCodeString = "ERROR_CODE_NO_FILL";

                            break;
                        case 99:
                            errorCodeString = "ERROR_CODE_FORCED_NO_FILL";

                            break;
                        default:
                            break;
                    }

                    // Only a real no-fill reports ERROR_NO_FILL; every other case, forced no-fill
                    // included, reports a generic error plus waterfall tracking.
                    if ("ERROR_CODE_NO_FILL".equals(errorCodeString)) {
                        notifyResult(AdResult.Status.ERROR_NO_FILL);

                    } else {
                        notifyResult(AdResult.Status.ERROR_GENERIC);
                        trackEvent(context, adModel, AutoGenStats.WATERFALL_NOFILL_ERROR, adModel.getTrackingTag());
                        // The crashlytics broadcast is skipped for loads from the card list.
                        if (!Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST).contains(adModel.getLoadedFrom())) {
                            IntentUtil.sendFirebaseEventIfPossible(context, AutoGenStats.WATERFALL_NOFILL_ERROR, IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, adModel == null ? "" : adModel.getAdUnitId());
                        }
                    }
                    DebugLogger.log(context, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorCodeString);

                    Logger.e(TAG, "onAdFailed errorCode = " + errorCodeString);
                    // Stats, status and broadcast still happen on every failure; only tracking and
                    // the loader callback are limited to once.
                    if (!adFailed) {
                        trackAdEvent(context, adModel, AutoGenStats.AD_FAILED, adPlacement, adModel == null ? "" : adModel.getAdUnitId(), adModel.getTrackingTag());
                        callback.onFailed(errorCodeString);
                        adFailed = true;
                    }
                    sendAdEvent("onAdFailedToLoad#" + error.getMessage() + "#" + errorCodeString);

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        reportEvent(new AdEvent(placementName, "ad_failed", error.getCode(), error.getMessage(), adModel.getAdUnitId(), super.hashCode()));
                    }
                }

                @Override
                public void onAdImpression() {
                    Logger.d(TAG, "onAdImpression  " + Thread.currentThread() + adModel.getLoadedFrom());
                    sendAdEvent("onAdImpression");

                    // Impressions are tracked here only for card-list loads; other loads just log
                    // and broadcast.
                    if (Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST).contains(adModel.getLoadedFrom())) {
                        trackAdEvent(context, adModel, AutoGenStats.AD_IMPRESSION, adPlacement, adModel == null ? "" : adModel.getAdUnitId(), adModel.getTrackingTag());
                    }
                    // Clears the closed state so that clicks and opens on this newly shown ad are
                    // tracked again.
                    adClosed = false;

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        reportEvent(new AdEvent(placementName, "ad_impression", null, null, adModel.getAdUnitId(), super.hashCode()));
                    }

                }

                @Override
                public void onAdLoaded() {

                    long took = System.currentTimeMillis() - loadStartTime;
                    AdLoadStats.recordSuccess(context, AdLoadStats.Provider.DFP, took);
                    DebugLogger.log(context, "DFPLoader", "onAdLoaded()", "Ad succes");
                    Logger.i(TAG, "onAdLoaded  " + Thread.currentThread());
                    trackAdEvent(context, adModel, AutoGenStats.AD_LOADED, adPlacement, adModel == null ? "" : adModel.getAdUnitId(), adModel.getTrackingTag());

                    // Without a container, load stats and tracking are still recorded, but
                    // adLoaded stays false and callback.onLoaded is not called.
                    if (getAdContainer() != null) {
                        adLoaded = true;
                        callback.onLoaded();
                    }
                    sendAdEvent("onAdLoaded");

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        reportEvent(new AdEvent(placementName, "ad_success", null, null, adModel.getAdUnitId(), super.hashCode()));
                    }
                }

                @Override
                public void onAdOpened() {
                    // The event-logging report below runs whether or not the ad was closed.
                    if (!adClosed) {
                        DebugLogger.log(context, "DFPLoader", "onAdOpened()", "clicked on ad");
                        Logger.d(TAG, "onAdOpened  " + Thread.currentThread());
                        sendAdEvent("onAdOpened");
                    }

                    if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventLoggingEnabled()) {
                        reportEvent(new AdEvent(placementName, "ad_opened", null, null, adModel.getAdUnitId(), super.hashCode()));
                    }


                }

            };
        }
        return this.gmaAdListener;
    }

    @Override
    public void destroy() {
        // Holding the lock keeps release from running during a loadAd call on another thread.
        synchronized (lock) {
            releaseAd();
        }
    }

    @Override
    public void loadAd(Context context) {
        synchronized (lock) {
            // When the profile refuses loading, no request is counted and no start time is set;
            // code 99 goes through onAdFailedToLoad, so callers get
            // onFailed("ERROR_CODE_FORCED_NO_FILL") and a generic error status.
            if (adModel.shouldLoad()) {
                loadStartTime = System.currentTimeMillis();
                AdLoadStats.recordRequest(context, AdLoadStats.Provider.DFP);
                fetchAd(context);
            } else {
                // Report a forced no-fill when the profile must not be loaded
                LoadAdError adError = new LoadAdError(99, "ERROR_CODE_FORCED_NO_FILL", "ERROR_CODE_FORCED_NO_FILL", null, null);
                getAdListener().onAdFailedToLoad(adError);
            }
        }
    }

    /**
     * Must be called before onAdLoaded arrives, or the load is not signalled to the callback.
     */
    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    /**
     * Broadcast limited to this app's package by setPackage, with the event text in the "adEvent"
     * extra, e.g. "onAdFailedToLoad#<message>#ERROR_CODE_NO_FILL".
     */
    private void sendAdEvent(String eventString) {
        Intent adEventIntent = new Intent();
        adEventIntent.setPackage(context.getPackageName());
        adEventIntent.setAction("com.sdk.event.ad");
        adEventIntent.putExtra("adEvent", eventString);
        context.sendBroadcast(adEventIntent);
    }

    /**
     * Subclass hook called from destroy while the lock is held.
     */
    public abstract void releaseAd();

    /**
     * Subclass hook that starts the actual request; it is called under the lock after the start
     * time is recorded, and results come back through getAdListener.
     */
    public abstract void fetchAd(Context context);

}
