/*
 * Reacts to full-screen events for an interstitial loaded through DfpLoadCallback, and reaches the
 * owning DfpInterstitialAd through loadCallback.handler. When the ad is shown it reports a
 * displayed event and starts the handler's impression timer. When the ad is dismissed it cancels
 * that timer and reports a closed event.
 */
package app.ads;

import com.calldorado.stats.AutoGenStats;
import com.google.android.gms.ads.FullScreenContentCallback;

class DfpFullScreenCallback extends FullScreenContentCallback {
    final DfpLoadCallback loadCallback;

    DfpFullScreenCallback(DfpLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (loadCallback.handler.timer != null) {
            loadCallback.handler.timer.cancel();
        }
        loadCallback.handler.reportEvent(loadCallback.context
                , AutoGenStats.AD_INTERSTITIAL_CLOSED, "dfp"
                , loadCallback.handler.adProfileModel == null ? "" : loadCallback.handler.adProfileModel.DAG(), loadCallback.handler.adProfileModel.lA1());
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        loadCallback.handler.reportEvent(loadCallback.context
                , AutoGenStats.AD_INTERSTITIAL_DISPLAYED, "dfp"
                , loadCallback.handler.adProfileModel == null ? "" : loadCallback.handler.adProfileModel.DAG(), loadCallback.handler.adProfileModel.lA1());
        // The impression counts once the ad has been on screen for the timer's time.
        loadCallback.handler.startImpressionTimer();

        super.onAdShowedFullScreenContent();
    }
}
