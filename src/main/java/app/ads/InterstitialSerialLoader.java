/*
 * Runs an interstitial waterfall for one zone, trying the zone's profiles one at a time from index
 * 0 until one loads or the list runs out. loadInterstitials starts the run, and loadCurrentProfile
 * creates and loads a handler for the profile at index. Each failure path calls tryNextProfile,
 * which advances index and either loads the next profile or ends the run with onFailed. A success
 * sets finishedLoading and hasInterstitialResult and notifies both listeners, after which
 * showInterstitial and setInterstitialListener act on the handler that loaded.
 */
package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

/**
 * <b>InterstitialSerialLoader</b>
 * This class serves a couple ad network interstitial ad sources by giving the next one available
 */

public class InterstitialSerialLoader {
    private static final String logTag = "Ptp";
    private final String zone;
    private StatusListener statusListener;
    private Context context;
    /**
     * Targeting taken from the app object. It is applied only to dfp handlers and is cleared when
     * the list is used up.
     */
    private AdTargetingInfo targeting;
    private AdProfileList adProfileList;
    private CalldoradoApplication capp;

    /**
     * Position in adProfileList of the profile being tried. It only ever grows and is never reset,
     * so a later loadInterstitials resumes from the current position.
     */
    private int index = 0;
    /**
     * Set both on success and when every profile has failed, so it marks the end of the run rather
     * than success; hasInterstitialResult is the success flag.
     */
    private boolean finishedLoading = false;
    private boolean hasInterstitialResult = false;

    private AdHandlerBase currentInterstitial;

    private LoadListener loadListener = null;


    public InterstitialSerialLoader(Context context, String zone, StatusListener listener) {
        this.context = context;
        this.zone = zone;

        statusListener = listener;
        capp = CalldoradoApplication.DAG(context);
        targeting = capp.TLj();

        // Each link of the chain is null-checked. If any link is null, adProfileList stays null
        // and loadInterstitials only logs an error.
        if (capp.hSr() != null &&
                capp.hSr().hSr() != null &&
                capp.hSr().hSr().DAG(zone) != null) {
            adProfileList = capp.hSr().hSr().DAG(zone).hSr();
        } else {
            Logger.error(logTag, "adProfileList is null");
        }
    }

    /**
     * @return The loaded interstitial, or null if loading has not finished
     */
    public AdHandlerBase getInterstitial() {
        if (finishedLoading) {
            return currentInterstitial;
        }
        Logger.warning(logTag, "Not done loading interstitial...");
        return null;
    }

    /**
     * @return Whether an interstitial has loaded successfully
     */
    public boolean hasResult() {
        return hasInterstitialResult;
    }


    /**
     * <p>Show the first succesfully fetched ad
     * </p>
     *
     * @return True if it shows, false otherwise
     */
    public boolean showInterstitial() {
        if (currentInterstitial != null) {
            // A handler is shown at most once, and shown is set even when show() returns false.
            if (currentInterstitial.shown == true) {
                Logger.warning(logTag, "Not showing interstitial, already shown!");
            } else if (!currentInterstitial.isExpired()) {
                boolean showing = currentInterstitial.show();
                currentInterstitial.shown = true;
                Logger.debug(logTag, "Showing interstitial " + showing);
                return showing;
            } else {
                // An expired ad is destroyed and loading restarts at the current index, and this
                // call returns false.
                Logger.warning(logTag, "The interstitial has expired! Requesting new.");
                destroyInterstitial();
                loadInterstitials();
            }
        } else {
            Logger.warning(logTag, "Cannot show current interstitial because it is null");
        }
        return false;
    }

    /**
     * Loads the next adProfile on the list and continues until one is successfully loaded
     * or the list is exhausted
     */
    public void tryNextProfile() {
        Logger.debug(logTag, "Trying next adprofile model on index${} " + index);
        // Trace with two profiles: a failure at index 0 moves to index 1 and loads that profile. A
        // failure there moves to index 2, which is past the end, so the run finishes with onFailed
        // and onLoadFinished and the targeting is cleared.
        index++;
        if (adProfileList == null || index >= adProfileList.size()) {
            finishedLoading = true;
            if (statusListener != null) {
                statusListener.onFailed();
            }
            if (loadListener != null) {
                loadListener.onLoadFinished();
            }
            if (targeting != null) {
                targeting.clear();
            }
        } else {
            loadCurrentProfile();
        }
    }

    public void destroyInterstitial() {
        if (currentInterstitial != null) {
            currentInterstitial.destroy();
        } else {
            Logger.warning(logTag, "Cannot destroy current interstitial because it is null");
        }
    }

    /**
     * Loads the first successfully fetched ad
     */
    public void loadInterstitials() {
        // Loading starts only when the list is non-empty and this setting is true. Otherwise the
        // reason is logged and no listener is called.
        if (adProfileList != null && !adProfileList.isEmpty() &&
                capp.RI9().hSr().oiI()) {

            Logger.debug(logTag, "loading, adProfileList size = " + adProfileList.size());
            this.loadCurrentProfile();
        } else {
            if (adProfileList == null) {
                Logger.error(logTag, "adProfileList is null");
            } else if (adProfileList.isEmpty()) {
                Logger.error(logTag, "adProfileList is empty");

            } else {
                Logger.warning(logTag, "Premium=" + capp.RI9().hSr().oiI());
            }
        }
    }

    @Override
    public String toString() {
        return "InterstitialSerialLoader{" +
                "zone='" + zone + '\'' +
                ", interstitialStatusListener=" + statusListener +
                ", context=" + context +
                ", targeting=" + targeting +
                ", adProfileList=" + adProfileList +
                ", capp=" + capp +
                ", index=" + index +
                ", finishedLoading=" + finishedLoading +
                ", hasInterstitialResult=" + hasInterstitialResult +
                ", mCurrentInterstitial=" + currentInterstitial +
                '}';
    }

    public String getZone() {
        return zone;
    }

    private void loadCurrentProfile() {
        // An index equal to the list size means every profile has been tried. That case, like a
        // null or empty list, goes to tryNextProfile, which ends the run.
        if (adProfileList != null &&
                !adProfileList.isEmpty() &&
                index != adProfileList.size()) {
            final AdProfileModel profile = adProfileList.get(index);

            // A profile that fails both checks is skipped. hSr(context) is the same check that
            // makes DfpNativeLoader use its sample ad unit.
            if (!profile.HnB() && !profile.hSr(context)) {
                Logger.error(logTag, "Adprofile is not valid. May be caused by the " +
                        "format of the AdUnit ID. Trying next in list");
                Logger.error(logTag, profile.toString() + "");
                tryNextProfile();
            } else if (profile.lMq()) {
                Logger.debug(logTag, "Adprofile is valid. Creating request");

                // The result listener captures this profile, so the status is recorded on the
                // profile that was tried even after index has moved on.
                currentInterstitial = AdHandlerFactory.create(context,
                        profile, new AdResultListener() {
                            @Override
                            public void onAdResult(com.calldorado.ad.AdResult result) {
                                Logger.debug(logTag, "onSuccess loader");
                                profile.qHQ("SUCCESS");
                                finishedLoading = true;
                                hasInterstitialResult = true;

                                if (statusListener != null) {
                                    statusListener.onSuccess();
                                }
                                if (loadListener != null) {
                                    loadListener.onInterstitialLoaded(currentInterstitial);
                                }
                            }

                            @Override
                            public void onAdResult(String error) {
                                // On failure the next profile is tried first, and this profile's
                                // failure status is written afterwards.
                                tryNextProfile();
                                profile.qHQ("Failed=" + error);
                            }
                        });

                if (currentInterstitial != null) {
                    // Only dfp handlers receive the shared targeting, and it is set before load is
                    // called.
                    if ("dfp".equals(profile.szP())) {
                        currentInterstitial.setTargeting(targeting);
                    }
                    Logger.debug(logTag, "Valid provider " + profile.szP() + ", requesting ad");
                    currentInterstitial.load(context);
                } else {
                    Logger.debug(logTag, "mCurrentInterstitial == null, trying next");
                    tryNextProfile();
                }
            } else {
                // When lMq() is false, the profile gets a forced no-fill status and is skipped
                // without a request.
                profile.qHQ("FAILED=Forced nofill");
                tryNextProfile();
            }
        } else {
            // List is null, empty or every profile has been tried
            tryNextProfile();
            Logger.warning(logTag, "Trying next because list is null, empty or reached the end");
        }
    }

    /**
     * Sets the listener for events from the loaded interstitial ad
     */
    public void setInterstitialListener(InterstitialListener listener) {
        // This acts only on a handler that loadCurrentProfile has already created, so it must be
        // called after loading has begun. Before that it only logs a warning.
        if (currentInterstitial != null) {
            Logger.debug(logTag, "Setting interface on interstitial ");
            currentInterstitial.setListener(listener);
        } else {
            Logger.warning(logTag, "Cannot set interface on current interstitial because it is null");
        }
    }
}
