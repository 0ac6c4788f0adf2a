/*
 * Receives the result of InterstitialAd.load for one DfpInterstitialAd. On success it also
 * attaches a DfpFullScreenCallback and marks the handler loaded before any listener runs. Each
 * outcome increments its own counter in handler.configs.qHQ() and reports a "dfp" stats event.
 */
package app.ads;

import android.content.Context;

import com.calldorado.stats.AutoGenStats;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded ad on its handler and sends success or failure to both listeners.
 */
class DfpLoadCallback extends InterstitialAdLoadCallback {
    /**
     * context is used only for stats reports; handler is the ad object whose fields this callback
     * writes.
     */
    final Context context;
    final DfpInterstitialAd handler;

    DfpLoadCallback(DfpInterstitialAd dfpInterstitialAd, Context context) {
        this.handler = dfpInterstitialAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        handler.interstitialAd = ad;
        // The ad gets its full-screen callback here, before it can be shown, so that dismissal can
        // cancel the impression timer started when the ad is displayed.
        handler.interstitialAd.setFullScreenContentCallback(new DfpFullScreenCallback(this));
        // loaded is set before the listeners run, so a listener that calls show right away finds
        // the ad ready.
        handler.loaded = true;
        handler.configs.qHQ().A_G(handler.configs.qHQ().ejv() + 1);
        Logger.i(DfpInterstitialAd.logTag, "Interstitial ready");
        if (handler.listener != null) {
            // A null argument signals success to AdResultListener; on failure the error message
            // string is passed instead.
            handler.listener.onAdResult((com.calldorado.ad.hSr) null);
        }
        if (handler.loadListener != null) {
            handler.loadListener.onSuccess();
        }
        handler.reportEvent(context
                , AutoGenStats.AD_INTERSTITIAL_LOADED, "dfp"
                , handler.adProfileModel == null ? "" : handler.adProfileModel.DAG(), handler.adProfileModel.lA1());
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Increments the failure counter, reading it through Mlz and writing it through Qmq.
        handler.configs.qHQ().Qmq(handler.configs.qHQ().Mlz() + 1);
        Logger.e(DfpInterstitialAd.logTag,"An errorcode : " + loadAdError.getMessage());
        if (handler.listener != null) {
            handler.listener.onAdResult(loadAdError.getMessage());
        }
        if (handler.loadListener != null) {
            handler.loadListener.onFailure(loadAdError.getCode());
        }
        // Only failures write false through configs.hSr().F1g; onAdLoaded leaves this setting
        // alone.
        handler.configs.hSr().F1g(false);
        handler.reportEvent(context
                , AutoGenStats.AD_INTERSTITIAL_FAILED, "dfp"
                , handler.adProfileModel == null ? "" : handler.adProfileModel.DAG(), handler.adProfileModel.lA1());
        super.onAdFailedToLoad(loadAdError);
    }
}
