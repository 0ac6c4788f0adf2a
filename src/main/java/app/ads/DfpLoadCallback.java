package app.ads;

import android.content.Context;

import com.calldorado.stats.AutoGenStats;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded ad on the outer handler and sends success or failure to both listeners.
 */
class DfpLoadCallback extends InterstitialAdLoadCallback {
    final Context context;
    final DfpInterstitialAd outer;

    DfpLoadCallback(DfpInterstitialAd dfpInterstitialAd, Context context) {
        this.outer = dfpInterstitialAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        outer.interstitialAd = ad;
        // The full-screen callback is attached before loaded is set, so close and show events are
        // tracked for every ad that show() can display.
        outer.interstitialAd.setFullScreenContentCallback(new DfpFullScreenCallback(this));
        outer.loaded = true;
        outer.configs.qHQ().A_G(outer.configs.qHQ().ejv() + 1);
        Logger.i(DfpInterstitialAd.logTag, "Interstitial ready");
        if (outer.listener != null) {
            // Success is signalled with a null result; a failure passes the error message instead.
            outer.listener.onAdResult((com.calldorado.ad.hSr) null);
        }
        if (outer.loadListener != null) {
            outer.loadListener.onSuccess();
        }
        outer.reportEvent(context
                , AutoGenStats.AD_INTERSTITIAL_LOADED, "dfp"
                , outer.adProfileModel == null ? "" : outer.adProfileModel.DAG(), outer.adProfileModel.lA1());
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        outer.configs.qHQ().Qmq(outer.configs.qHQ().Mlz() + 1);
        Logger.e(DfpInterstitialAd.logTag,"An errorcode : " + errorCode.getMessage());
        if (outer.listener != null) {
            outer.listener.onAdResult(errorCode.getMessage());
        }
        if (outer.loadListener != null) {
            outer.loadListener.onFailure(errorCode.getCode());
        }
        // A failed load also sets this config flag to false.
        outer.configs.hSr().F1g(false);
        outer.reportEvent(context
                , AutoGenStats.AD_INTERSTITIAL_FAILED, "dfp"
                , outer.adProfileModel == null ? "" : outer.adProfileModel.DAG(), outer.adProfileModel.lA1());
        super.onAdFailedToLoad(errorCode);
    }
}
