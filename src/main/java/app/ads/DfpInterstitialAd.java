/*
 * Loads and shows a Google Ad Manager interstitial for one AdProfileModel. load builds a request
 * from targeting key/value pairs and stored keywords, then hands a DfpLoadCallback to
 * InterstitialAd.load. That callback stores the ad in interstitialAd and sets loaded, which show
 * checks before it displays the ad on the context, cast to an Activity. Events are reported under
 * the "dfp" tag, and counters in configs.qHQ() go up by one when a request is sent and when an ad
 * is shown.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.AutoGenStats;
import com.calldorado.stats.StatsReceiver;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DfpInterstitialAd extends AdHandlerBase {

    static final String logTag = "juK";
    /**
     * Set to false at the start of each load and to true only by DfpLoadCallback.onAdLoaded; show
     * refuses to display while it is false.
     */
    boolean loaded;
    /**
     * Filled by DfpLoadCallback on success and cleared by release, after which show returns false.
     */
    InterstitialAd interstitialAd;
    /**
     * Created by startImpressionTimer and cancelled by cancelTimer or when the full-screen ad is
     * dismissed.
     */
    CountDownTimer timer;

    public DfpInterstitialAd(Context context, AdProfileModel adProfileModel, AdResultListener listener) {
        this.context = context;
        this.adProfileModel = adProfileModel;
        this.listener = listener;
    }

    /**
     * Takes the list two elements at a time, so ["age","30","gender","m"] gives {age=30,
     * gender=m}, and a later duplicate key overwrites an earlier one. With an odd count, the
     * second next() on the last key throws NoSuchElementException, which is caught, so the
     * unpaired key is dropped and the loop ends.
     */
    private Hashtable<String, String> buildTargetingParams() {

        Hashtable<String, String> dfpTargetingParamsWithValues = new Hashtable<String, String>();
        List<String> targetingList = null;
        if (targetingInfo != null) {
            targetingList = targetingInfo.getTargetingList();
        }
        if (targetingList != null) {
            // The list holds keys and values in alternating order
            Iterator it = targetingList.iterator();
            while (it.hasNext()) {
                try {
                    String dfpTargetingParam = (String) it.next();
                    String targetingParamValue = (String) it.next();
                    dfpTargetingParamsWithValues.put(dfpTargetingParam, targetingParamValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return dfpTargetingParamsWithValues;
    }

    /**
     * Each value is URL-encoded as UTF-8 before it goes into the Bundle, so "a b" is stored as
     * "a+b" and "x&y" as "x%26y".
     */
    private Bundle buildTargetingBundle() {
        CalldoradoApplication application = CalldoradoApplication.DAG(context);
        application.hSr();
        Bundle extras = new Bundle();
        Hashtable<String, String> targetingParams = buildTargetingParams();
        Set<String> keys = targetingParams.keySet();

        for (String key : keys) {
            try {
                String value = URLEncoder.encode(targetingParams.get(key), "UTF-8");
                extras.putString(key, value);
                Logger.d(logTag, "Tageting info: " + key + "=" + value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return extras;
    }

    /**
     * Only onFinish does work: 1100 ms after the start, one impression event is reported. The 100
     * ms ticks are ignored, and cancelling the timer first means no impression is reported.
     */
    public void startImpressionTimer() {
        timer = new CountDownTimer(1100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                reportEvent(context, AutoGenStats.AD_INTERSTITIAL_IMPRESSION, "dfp",
                        adProfileModel == null ? "" : adProfileModel.DAG(), adProfileModel.lA1());
            }

        };
        timer.start();
    }

    @Override
    public void release() {
        // Drops only the ad reference; the loaded flag keeps its value.
        interstitialAd = null;
        System.gc();
    }

    @Override
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * The context is stored so that show can later cast it to an Activity.
     */
    @Override
    public void load(Context context) {
        this.context = context;
        loaded = false;
        if (adProfileModel != null){
            // When adProfileModel.hSr(context) is true, a fixed ad unit ID replaces the profile's
            // own ID; otherwise the current ID is written back unchanged.
            if (adProfileModel.hSr(context)){
                adProfileModel.DAG("ca-app-pub-3940256099942544/1033173712");

            } else{
                adProfileModel.DAG(adProfileModel.DAG());
            }
            Logger.d(logTag,"adProfileModel.getAdunitID() = " + adProfileModel.DAG());
        }
        InterstitialAdLoadCallback loadCallback = new DfpLoadCallback(this,context);


        Bundle extras = buildTargetingBundle();
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // init runs before getKeywords on every load.
        AdKeywordStore.init(context);
        String keywords = AdKeywordStore.getKeywords(context);

        // Keywords are stored comma-separated: "news,sports" adds two keywords, while "news,
        // sports" adds "news" and " sports" with the space kept.
        if(!TextUtils.isEmpty(keywords)) {
            String[] split = keywords.split(",");
            for (String keyword: split){
                builder.addKeyword(keyword);
            }
        }
        // The targeting bundle reaches the ad request as network extras for AdMobAdapter.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdManagerAdRequest adRequest = builder.build();
        // Without a profile or ad unit ID, no request is sent and no callback ever fires, so
        // loaded stays false and show returns false.
        if (adProfileModel != null && adProfileModel.DAG() != null) {
            Logger.d(logTag, "loading DFP interstitial");

            InterstitialAd.load(context, adProfileModel.DAG(), adRequest, loadCallback);
            StatsReceiver.broadCastAdCallbackEventProvider(context,adProfileModel,
                    AutoGenStats.AD_INTERSTITIAL_REQUESTED,
                    "dfp", adProfileModel == null ? "" : adProfileModel.DAG(), adProfileModel.lA1());
            // Increments the request counter by one, reading it through vIY and writing it through
            // DAG.
            configs.qHQ().DAG(configs.qHQ().vIY() + 1);
        }


    }

    @Override
    public boolean show() {
        // Returns true only when an ad is held and loaded is set. The shown counter, read through
        // lA1 and written through F1g, goes up by one just before the ad is displayed.
        if (interstitialAd != null) {
            Logger.d(logTag, "Trying to display interstitial");
            if (loaded) {
                Logger.d(logTag, "Displaying loaded interstitial");
                configs.qHQ().F1g(configs.qHQ().lA1() + 1);
                interstitialAd.show((Activity) context);
                return true;
            } else {
                Logger.w(logTag, "Interstitial not loaded");
                return false;
            }
        } else {
            Logger.w(logTag, "Can't display interstitial because it is null");
            return false;
        }

    }


}
