package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad view built in code: initViews builds the views into nativeAdView (initViews2 is the
 * name the loaders call), populateAd binds an ad to them, getView gives the ad view.
 */
public abstract class AdViewBase {
    protected final Context context;
    protected NativeAdView nativeAdView;

    public AdViewBase(Context context) {
        this.context = context;
    }

    protected abstract void initViews();

    protected abstract void populateAd(NativeAd nativeAd);

    /**
     * This only builds the views; populateAd still has to be called with an ad.
     */
    public void initViews2() {
        initViews();
    }

    /**
     * Null until initViews has set nativeAdView.
     */
    public NativeAdView getView() {
        return nativeAdView;
    }
}
