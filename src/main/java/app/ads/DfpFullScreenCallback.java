package app.ads;

import com.calldorado.stats.AutoGenStats;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reports close and show events for the loaded interstitial through the shared load callback.
 */
class DfpFullScreenCallback extends FullScreenContentCallback {
    final DfpLoadCallback loadCallback;

    DfpFullScreenCallback(DfpLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (loadCallback.outer.timer != null) {
            loadCallback.outer.timer.cancel();
        }
        loadCallback.outer.reportEvent(loadCallback.context
                , AutoGenStats.AD_INTERSTITIAL_CLOSED, "dfp"
                , loadCallback.outer.adProfileModel == null ? "" : loadCallback.outer.adProfileModel.DAG(), loadCallback.outer.adProfileModel.lA1());
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        loadCallback.outer.reportEvent(loadCallback.context
                , AutoGenStats.AD_INTERSTITIAL_DISPLAYED, "dfp"
                , loadCallback.outer.adProfileModel == null ? "" : loadCallback.outer.adProfileModel.DAG(), loadCallback.outer.adProfileModel.lA1());
        // The impression counts once the ad has been on screen for the timer's time.
        loadCallback.outer.startImpressionTimer();

        super.onAdShowedFullScreenContent();
    }
}
