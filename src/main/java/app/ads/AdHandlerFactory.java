package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;

/**
 * Makes the interstitial handler for a profile's provider ("dfp" or "facebook"); null for any other
 * provider, which InterstitialSerialLoader skips.
 */
public class AdHandlerFactory {
    public static AdHandlerBase create(Context context, AdProfileModel profile, AdResultListener listener) {
        AdHandlerBase handler;
        // The match is exact and case-sensitive, so "DFP" gives null.
        if ("dfp".equals(profile.szP())) {
            handler = new DfpInterstitialAd(context, profile, listener);
        } else if ("facebook".equals(profile.szP())) {
            handler = new FacebookInterstitial(context, profile, listener);
        } else {
            return null;
        }
        // Set after construction, so the handlers' constructors still see configs as null.
        handler.configs = CalldoradoApplication.DAG(context).RI9();
        return handler;
    }
}
