/*
 * Wraps a Facebook Audience Network interstitial in the shared ad handler base. loadAd creates the
 * ad, attaches a listener and starts loading. The listener's callbacks report results to the
 * controller callback and the ad interface, broadcast stats events and switch the shared active
 * status on or off. showAd displays the ad only after onAdLoaded has set adLoaded, so loadAd must
 * run before showAd. destroy releases the ad, and isInvalidated then reports true.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.ad.AdResult;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.AutoGenStats;
import com.calldorado.stats.StatsReceiver;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class FacebookInterstitial extends AdHandlerBase
{

    private static final String LOG_TAG = "beR";
    /**
     * Set only by onAdLoaded and reset at the start of each load, so showAd refuses an ad that is
     * still loading or has failed.
     */
    private boolean adLoaded = false;
    /**
     * Null until loadAd runs with a non-null unit id, and null again after destroy; the null
     * checks in destroy, isInvalidated and showAd rely on this.
     */
    private InterstitialAd interstitialAd;
    // In test mode one of these ad types is picked at random and prefixed to the placement id.
    private final String[] placementTypes =
            {
                    "IMG_16_9_APP_INSTALL",
                    "IMG_16_9_LINK",
                    "VID_HD_16_9_46S_APP_INSTALL",
                    "VID_HD_16_9_46S_LINK",
                    "VID_HD_16_9_15S_APP_INSTALL",
                    "VID_HD_16_9_15S_LINK",
                    "VID_HD_9_16_39S_APP_INSTALL",
                    "VID_HD_9_16_39S_LINK",
                    "CAROUSEL_IMG_SQUARE_APP_INSTALL",
                    "CAROUSEL_IMG_SQUARE_LINK"
            };

    /**
     * Stores the context, the profile and the result callback in fields inherited from the base
     * class; no ad object exists until loadAd is called.
     */
    public FacebookInterstitial(Context context, AdProfileModel profile, AdResultListener controllerCallback)
    {
        super();
        this.context = context;
        this.adProfileModel = profile;
        this.adControllerCallback = controllerCallback;
    }

    @Override
    public void destroy()
    {
        if (this.interstitialAd != null)
        {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }

    @Override
    public boolean isInvalidated()
    {
        if (this.interstitialAd != null)
        {
            return this.interstitialAd.isAdInvalidated();
        } else
        {
            return true;
        }
    }

    @Override
    public void loadAd(final Context context)
    {
        String facebookUnitId = this.adProfileModel.getAdUnitId();
        // A null unit id skips loading altogether and only logs an error, so neither callback
        // hears of any result.
        if (facebookUnitId != null)
        {
            if (adProfileModel.isTestAd(context))
            {

                // Test ids take the form TYPE#id, and an empty id is replaced by a placeholder so
                // that text still follows the hash; for example, index 1 with id 123 gives
                // IMG_16_9_LINK#123.
                if (TextUtils.isEmpty(facebookUnitId))
                {
                    facebookUnitId = "YOUR_PLACEMENT_ID";
                }

                Random rand = new Random();
                // nextInt returns 0 through 9, which covers the ten entries of placementTypes.
                int typeIndex = rand.nextInt(placementTypes.length);
                facebookUnitId = placementTypes[typeIndex] + "#" + facebookUnitId;
            }

            Logger.debug(LOG_TAG, "Facebook AdUnitId = " + facebookUnitId);

            this.interstitialAd = new InterstitialAd(context, facebookUnitId);
            // These callbacks run after loadAd has returned, and they use the final context
            // parameter together with the inherited fields.
            InterstitialAdListener interstitialListener = new InterstitialAdListener()
            {
                @Override
                public void onInterstitialDisplayed(Ad ad)
                {
                    Logger.debug(LOG_TAG, "onInterstitialDisplayed");
                    broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_DISPLAYED, "facebook",
                            (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                }

                @Override
                public void onInterstitialDismissed(Ad ad)
                {
                    Logger.debug(LOG_TAG, "onInterstitialDismissed");
                    if (adInterface != null)
                    {
                        Logger.debug(LOG_TAG, "onInterstitialDismissed()   adInterface not null");
                        adInterface.onClosed();
                    }
                    broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_CLOSED, "facebook",
                            (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                }

                @Override
                public void onError(Ad ad, AdError adError)
                {
                    // On failure the error message goes to the controller and the error code to
                    // the ad interface, then the active status that loadAd set is cleared.
                    Logger.error(LOG_TAG, "onAdFailed errorCode = " + adError.getErrorCode()
                            + ", message: " + adError.getErrorMessage());
                    if (adControllerCallback != null)
                    {
                        adControllerCallback.onAdResult(adError.getErrorMessage());
                    }
                    if (adInterface != null)
                    {
                        adInterface.onFailed(adError.getErrorCode());
                    }
                    broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_FAILED, "facebook",
                            (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                    adStatusHolder.getStatus().setActive(false);
                }

                @Override
                public void onAdLoaded(Ad ad)
                {
                    // On success the controller gets a null AdResult, and the loaded stats event
                    // is broadcast only when a controller callback exists.
                    Logger.debug(LOG_TAG, "onAdLoaded");
                    adLoaded = true;
                    if (adControllerCallback != null)
                    {
                        adControllerCallback.onAdResult((AdResult) null);
                        broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_LOADED, "facebook",
                                (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                        Logger.debug(LOG_TAG, "adControllerCallback is something");
                    } else
                    {
                        Logger.debug(LOG_TAG, "adControllerCallback is null");
                    }
                    if (adInterface != null)
                    {
                        adInterface.onSuccess();
                        Logger.debug(LOG_TAG, "adInterface is something");
                    } else
                    {
                        Logger.debug(LOG_TAG, "adInterface is null");
                    }
                    adStatusHolder.getStatus().setActive(true);
                }

                @Override
                public void onAdClicked(Ad ad)
                {
                    //Ad Was clicked
                    Logger.debug(LOG_TAG, "onAdClicked");
                    broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_CLICK, "facebook",
                            (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                }

                @Override
                public void onLoggingImpression(Ad ad)
                {
                    Logger.debug(LOG_TAG, "onAdImpression");
                    broadcastAdEvent(context, AutoGenStats.AD_INTERSTITIAL_IMPRESSION, "facebook",
                            (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());
                }
            };

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = this.interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialListener)
                    .build();
            // Reset before the request so that a loaded flag left over from an earlier ad cannot
            // let showAd display the new ad while it is still loading.
            adLoaded = false;

            // The status is marked active while the request is in flight; onError sets it back to
            // false and onAdLoaded keeps it true.
            adStatusHolder.getStatus().setActive(true);
            interstitialAd.loadAd(loadAdConfig);
            Logger.debug(LOG_TAG, "Requesting facebook interstitial");
            // The requested event goes through StatsReceiver and carries the profile, unlike the
            // listener events, which use the inherited broadcastAdEvent.
            StatsReceiver.broadCastAdCallbackEventProvider(context, adProfileModel, AutoGenStats.AD_INTERSTITIAL_REQUESTED, "facebook",
                    (adProfileModel == null ? "" : adProfileModel.getAdUnitId()), adProfileModel.getStatsLabel());

        } else
        {
            Logger.error(LOG_TAG, "Adunit ID is null for facebook interstitial. Not starting interstitial load.");
        }
    }

    @Override
    public boolean showAd()
    {
        if (this.interstitialAd != null)
        {
            if (adLoaded)
            {
                interstitialAd.show();
                Logger.debug(LOG_TAG, "Showing Facebook interstitial");
                return true;
            } else
            {
                Logger.warn(LOG_TAG, "Facebook interstitial not ready");
            }
        } else
        {
            Logger.error(LOG_TAG, "Facebook interstitial ad is null");
        }
        // Returns true only when a loaded ad was shown.
        return false;
    }
}
