package app.ads;

import android.content.Context;

import com.calldorado.configs.Configs;
import com.calldorado.stats.StatsReceiver;

import com.calldorado.ad.data_models.AdProfileModel;

/**
 * Base of one interstitial of a waterfall profile. Handlers implement either load / show / release
 * (DFP) or loadAd / showAd / destroy (Facebook); each pair leads to the other, so
 * InterstitialSerialLoader's load, show and destroy reach both kinds.
 */
public abstract class AdHandlerBase {
    protected Context context;
    protected AdProfileModel adProfileModel;
    protected Configs configs;
    protected AdTargetingInfo targetingInfo;
    /** The waterfall's listener; DFP handlers keep it as listener, Facebook ones as adControllerCallback. */
    protected AdResultListener listener;
    protected AdResultListener adControllerCallback;
    /** The listener set with setListener, under both handlers' names. */
    protected InterstitialListener loadListener;
    protected InterstitialListener adInterface;
    protected final AdStatusHolder adStatusHolder = new AdStatusHolder();
    boolean shown;

    public void setTargeting(AdTargetingInfo targetingInfo) {
        this.targetingInfo = targetingInfo;
    }

    /**
     * Both names hold the same listener, so either handler kind finds it.
     */
    public void setListener(InterstitialListener listener) {
        this.loadListener = listener;
        this.adInterface = listener;
    }

    public void reportEvent(Context context, String event, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, adProfileModel, event, provider, adUnit, zone);
    }

    /**
     * Same as reportEvent: both go to StatsReceiver with this handler's profile model.
     */
    public void broadcastAdEvent(Context context, String event, String provider, String adUnit, String zone) {
        reportEvent(context, event, provider, adUnit, zone);
    }

    /**
     * Leads to loadAd, so a handler overriding only loadAd is still reached through load.
     */
    public void load(Context context) {
        loadAd(context);
    }

    public void loadAd(Context context) {
    }

    /**
     * Leads to showAd; a handler that overrides neither gives false and shows nothing.
     */
    public boolean show() {
        return showAd();
    }

    public boolean showAd() {
        return false;
    }

    /**
     * The timer is cancelled before release runs; both do nothing unless a handler overrides them.
     */
    public void destroy() {
        cancelTimer();
        release();
    }

    public void release() {
    }

    public void cancelTimer() {
    }

    public boolean isReady() {
        return false;
    }

    public boolean isInvalidated() {
        return false;
    }

    /**
     * Expired means invalidated unless a handler overrides this.
     */
    public boolean isExpired() {
        return isInvalidated();
    }

    /** Whether the handler's ad is active: set while a request is in flight or loaded. */
    public static class AdStatusHolder {
        private final Status status = new Status();

        public Status getStatus() {
            return status;
        }

        public static class Status {
            private boolean active;

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }
        }
    }
}
