/*
 * Loads one Ad Manager native ad per fetch and reports each stage to the base loader's listener,
 * to broadcast stats and to an in-app broadcast. fetchAd first rebuilds the AdLoader through
 * buildAdLoader, then builds a request via AdRequestBuilder and hands it to the loader. The SDK
 * then calls either the forNativeAd callback, which renders the ad into a NativeAdCardView and
 * stores it, or onAdFailedToLoad, which goes through handleErrorCode. adFailed limits failure
 * reports to one per build, adClosed mutes click, open and close events between a close and the
 * next impression, and releaseAd clears the loader and view so isAdLoaded turns false.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.AutoGenStats;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad loader for Ad Manager. fetchAd builds the AdLoader and sends a request through it;
 * releaseAd drops it.
 */
public class DfpNativeLoader extends DfpAdLoader {

    private final String logTag;
    private NativeAdView nativeAdView;
    private AdLoader adLoader;
    /**
     * Size value taken from the profile and passed to every NativeAdCardView this loader creates.
     */
    private String adSize;
    /**
     * Set by onAdClosed and cleared by onAdImpression. While it is true, the click, open and close
     * callbacks report nothing.
     */
    private boolean adClosed;

    public DfpNativeLoader(Context context, AdProfileModel adProfileModel) {
        super(context, adProfileModel, "dfpnative");
        logTag = "Or5";
        adClosed = false;
        Logger.debug(logTag, "dfp native constructor");
        this.adSize = adProfileModel.hSr();
        providerName = "DFP";
    }

    @Override
    public void fetchAd(Context context) {
        Logger.debug(logTag, "requestFromBase");
        // The loader is rebuilt on every fetch, which also resets adFailed so that this fetch can
        // report its own failure.
        buildAdLoader();

        // Type 0 makes createRequestBuilder return an AdManagerAdRequest.Builder, which is what
        // this cast expects.
        AdManagerAdRequest adManagerAdRequest = ((AdManagerAdRequest.Builder) AdRequestBuilder.createRequestBuilder(context, profileModel, 0)).build();

        // A test device fails straight away unless the profile allows test serving, which is the
        // same check buildAdLoader uses to pick the sample ad unit.
        if (adManagerAdRequest != null && adManagerAdRequest.isTestDevice(context) && !profileModel.hSr(context)) {
            if (adListener != null) {
                adListener.hSr("Test device");
            }
        } else {
            // No loader means its build threw, which is reported as a failure with a null reason.
            if (adLoader == null || adManagerAdRequest == null) {
                if (adListener != null) {
                    adListener.hSr(null);
                }
                return;
            } else {
                try {
                    // Every reportAdEvent call in this class sits behind this same setting, both
                    // here and in each listener callback.
                    if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                        reportAdEvent(new AdEvent("dfpnative", "ad_requested", null, null, profileModel.DAG(), hashCode()));
                    }
                    // Results arrive later, through the forNativeAd callback or the AdListener set
                    // up in buildAdLoader. An exception thrown by loadAd itself is caught below
                    // and reported as a failure with a null reason.
                    adLoader.loadAd(adManagerAdRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (adListener != null) {
                        adListener.hSr(null);
                    }
                }
            }
        }
    }

    @Override
    public void releaseAd() {
        adLoader = null;
        nativeAdView = null;
    }

    private void buildAdLoader() {
        // When the profile allows test serving, the fixed sample native unit is requested instead
        // of the profile's own unit. This is the same check fetchAd applies to test devices.
        String adUnit = profileModel.hSr(context) ? "/6499/example/native" : profileModel.DAG();
        adFailed = false;
        Logger.debug(logTag, "AdUnitToUse= " + adUnit);

        try {
            adLoader = new AdLoader.Builder(context, adUnit).forNativeAd(
                    nativeAd -> {
                        Logger.debug(logTag, "onUnifiedNativeAdLoaded()  " + Thread.currentThread());
                        onNativeAdLoaded(new NativeAdCardView(context, adSize), nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            com.calldorado.ad.qHQ.hSr(CalldoradoApplication.DAG(context));
                            // handleClick runs even after the ad was closed; only the broadcasts
                            // and reports below depend on adClosed.
                            handleClick();

                            if (!adClosed) {
                                Logger.debug(logTag, "onAdClicked  " + Thread.currentThread());
                                broadcastClickEvent(context, profileModel, "dfpnative",
                                        profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());
                                markClicked(context, "DFP");

                                sendAdEvent("onAdClicked");
                                if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                                    reportAdEvent(new AdEvent(providerName, "ad_click", null, null, profileModel.DAG(), hashCode()));
                                }
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if (!adClosed) {
                                Logger.debug(logTag, "onAdClosed  " + Thread.currentThread());
                                broadcastWaterfallEvent(context, profileModel, AutoGenStats.AD_CLOSED, "dfpnative",
                                        profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());
                                sendAdEvent("onAdClosed");

                                if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                                    reportAdEvent(new AdEvent(providerName, "ad_closed", null, null, profileModel.DAG(), hashCode()));
                                }
                            }
                            // The flag is set after the check, so only the first close after an
                            // impression is reported. Further closes stay silent until
                            // onAdImpression clears the flag.
                            adClosed = true;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Logger.debug(logTag, "onAdFailedToLoad()    errorCode = " + loadAdError.getMessage());
                            // handleErrorCode does the listener and stats reporting for the
                            // failure. This callback adds only the optional ad_failed event
                            // carrying the SDK's code and message.
                            handleErrorCode(loadAdError.getCode());

                            if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                                reportAdEvent(new AdEvent(providerName, "ad_failed", loadAdError.getCode(), loadAdError.getMessage(), profileModel.DAG(), hashCode()));
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            Logger.debug(logTag, "onAdImpression  " + Thread.currentThread());
                            sendAdEvent("onAdImpression");

                            broadcastWaterfallEvent(context, profileModel, AutoGenStats.AD_IMPRESSION, "dfpnative",
                                    profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());
                            // An impression starts a new showing of the ad, which turns click,
                            // open and close reporting back on.
                            adClosed = false;
                            if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                                reportAdEvent(new AdEvent(providerName, "ad_impression", null, null, profileModel.DAG(), hashCode()));
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            // Like clicks and closes, opens are ignored while adClosed is set.
                            if (!adClosed) {
                                AdDebugLog.log(context, "DFPLoader", "onAdOpened()", "clicked on ad");

                                Logger.debug(logTag, "onAdOpened  " + Thread.currentThread());
                                sendAdEvent("onAdOpened");
                                if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                                    reportAdEvent(new AdEvent(providerName, "ad_opened", null, null, profileModel.DAG(), hashCode()));
                                }
                            }
                        }

                    }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        } catch (Exception e) {
            // A build failure reaches the listener only if a listener is set and no failure has
            // been reported since adFailed was reset at the top of this method. Setting adFailed
            // then blocks further failure reports until the next build.
            e.printStackTrace();
            Logger.debug(logTag, "adFailed " + e.getMessage());
            if (adListener != null && !adFailed) {
                broadcastWaterfallEvent(context, profileModel, AutoGenStats.AD_FAILED, "dfpnative",
                        profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());
                adListener.hSr(e.getMessage());
                adFailed = true;
            }
            if (CalldoradoApplication.DAG(context).RI9().hSr().cBJ()) {
                reportAdEvent(new AdEvent("dfpnative", "ad_failed", null, null, profileModel.DAG(), hashCode()));
            }
        }
    }

    @Override
    public boolean isAdLoaded() {
        // This depends on the rendered view rather than on adLoaded, so releaseAd turns it false
        // while adLoaded keeps its value.
        return nativeAdView != null;
    }

    private void onNativeAdLoaded(AdViewBase adViewBase, NativeAd nativeAd) {
        // Views are set up before populateAd fills them, and getView is read only after both
        // steps, so the stored view holds the populated ad.
        adViewBase.initViews2();
        adViewBase.populateAd(nativeAd);
        NativeAdView view = adViewBase.getView();
        nativeAdView = view;

        setAdContainer(view);

        AdDebugLog.log(context, "DFPNativeLoader", "onAdLoaded()", "ad succes");

        broadcastWaterfallEvent(context, profileModel, AutoGenStats.AD_LOADED, "dfpnative",
                profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());
        sendAdEvent("onAdLoaded");

        // adLoaded is set and the listener's no-argument success callback runs last, after the
        // container is set and the loaded stat and event are sent.
        adLoaded = true;
        adListener.hSr();
    }

    private void handleErrorCode(int errorCode) {
        String errorCodeString;
        // Maps the SDK error code to a name, so code 3 (AdRequest.ERROR_CODE_NO_FILL) gives
        // "ERROR_CODE_NO_FILL". Any code not listed gives "DFP Error".
        switch (errorCode) {
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorCodeString = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorCodeString = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorCodeString = "ERROR_CODE_NO_FILL";
                break;
            case 99:
                errorCodeString = "ERROR_CODE_FORCED_NO_FILL";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorCodeString = "ERROR_CODE_INVALID_REQUEST";
                break;
            default:
                errorCodeString = "DFP Error";
        }
        // A network error, or the profile flag, together with the debug setting sends the DFP
        // event broadcast on top of the normal failure handling below.
        if ("ERROR_CODE_NETWORK_ERROR".equals(errorCodeString) || profileModel._cR()) {
            if (CalldoradoApplication.DAG(context).RI9().qHQ().QE1()) {
                Logger.warning(logTag, "Showing debug activity network tab, skipping aftercall!!!");
                sendAdEventBroadcast(context, "DFP");
            }
        }

        AdDebugLog.log(context, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorCodeString);
        Logger.error(logTag, "onAdFailed errorCode = " + errorCodeString);
        // Only the first failure since the last buildAdLoader reaches the listener and the
        // AD_FAILED stat. Later failures still send the onAdFailedToLoad event at the end of this
        // method.
        if (!adFailed) {
            broadcastWaterfallEvent(context, profileModel, AutoGenStats.AD_FAILED, "dfpnative",
                    profileModel == null ? "" : profileModel.DAG(), profileModel.lA1());

            adListener.hSr(errorCodeString);
            adFailed = true;
        }
        // For a no-fill this sends the event string "onAdFailedToLoad#3#ERROR_CODE_NO_FILL".
        sendAdEvent("onAdFailedToLoad#" + errorCode + "#" + errorCodeString);
    }

    private void sendAdEvent(String eventName) {
        Intent intent = new Intent();
        // setPackage limits delivery to this app's own package, and receivers read the event name
        // from the adEvent extra.
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sdk.event.ad");
        intent.putExtra("adEvent", eventName);
        context.sendBroadcast(intent);
    }
}
