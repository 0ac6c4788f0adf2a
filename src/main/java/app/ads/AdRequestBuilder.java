/*
 * Turns ad configuration into Google Mobile Ads request pieces. parseAdSizes reads a
 * comma-separated size string into AdSize values. getTargetingBundle turns the app's key-value
 * targeting list into a URL-encoded Bundle. createRequestBuilder assembles a request builder from
 * that bundle and the stored keywords. Every member is static and keeps no state, so each call
 * reads targeting and keywords afresh from the app object and the keyword store.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.AutoGenStats;
import com.calldorado.stats.StatsReceiver;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class AdRequestBuilder {
    private static final String logTag = "QDX";

    /**
     * Matching is exact and case-sensitive, so any other name, including "banner" in lower case,
     * falls back to AdSize.BANNER.
     */
    private static AdSize toNamedAdSize(final String name) {
        switch (name) {
            case "SMART_BANNER":
                return AdSize.SMART_BANNER;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            default:
                return AdSize.BANNER;
        }
    }

    public static Bundle getTargetingBundle(Context context) {
        Bundle b = new Bundle();

        Hashtable<String, String> customTargeting = getCustomTargeting(context);

        for (String key : customTargeting.keySet()) {
            try {
                // Each value is URL-encoded as UTF-8 before it goes into the bundle, so "a b&c" is
                // stored as "a+b%26c". An encoding failure is logged, and only that key is left
                // out.
                String val = URLEncoder.encode(customTargeting.get(key), "UTF-8");
                b.putString(key, val);
                Logger.debug(logTag, key + "=" + val);
            } catch (UnsupportedEncodingException e) {
                AdDebugLog.logError(context, "DFPLoader", "setTargetingInfo()", e.toString());
                e.printStackTrace();
            }

        }
        return b;
    }

    /**
     * Reads "width:height", so "320:50" gives a 320 by 50 AdSize. Only the first two parts are
     * read. A part that is not an integer makes parseInt throw, and the exception passes out
     * through parseAdSizes.
     */
    private static AdSize parseAdSize(String sizeStr) {
        final String[] values = sizeStr.split(":");
        final int width = Integer.parseInt(values[0]);
        final int height = Integer.parseInt(values[1]);
        return new AdSize(width, height);
    }

    /**
     * The source list alternates key, value, key, value, so each loop pass takes two items: [k1,
     * v1, k2, v2] gives {k1=v1, k2=v2}. With an odd count, the second next() throws on the last
     * key, which is logged and dropped, and hasNext() then ends the loop. A repeated key
     * overwrites the earlier value.
     */
    private static Hashtable<String, String> getCustomTargeting(Context context) {
        Hashtable<String, String> customTargeting = new Hashtable<>();

        // Alternating keys and values
        List<String> keyValuePairs = CalldoradoApplication.DAG(context).TLj().getKeyValuePairs();

        if (keyValuePairs != null) {
            for (Iterator<String> iterator = keyValuePairs.iterator(); iterator.hasNext(); ) {
                try {
                    customTargeting.put(iterator.next(), iterator.next());
                } catch (Exception e) {
                    AdDebugLog.logError(context, "DFPLoader", "getCustomTargeting()", e.toString());
                    e.printStackTrace();
                }
            }
        }
        return customTargeting;
    }

    /**
     * A colon marks an explicit width:height pair, and anything else is treated as a size name.
     */
    private static AdSize toAdSize(final String pair) {
        if (pair.contains(":")) {
            return parseAdSize(pair);
        }
        return toNamedAdSize(pair);
    }

    /**
     * The output keeps the input's order and length, so "320:50,MEDIUM_RECTANGLE" gives a 320x50
     * size and then MEDIUM_RECTANGLE. Entries are not trimmed, so " SMART_BANNER" with a leading
     * space falls back to BANNER.
     */
    public static AdSize[] parseAdSizes(final String serialized) {
        final String[] pairs = serialized.split(",");
        final AdSize[] sizes = new AdSize[pairs.length];
        int i = 0;
        for (String pair : pairs) {
            Logger.debug(logTag, pair);
            sizes[i++] = toAdSize(pair);
        }
        return sizes;
    }

    /**
     * @param type 0 for an AdManagerAdRequest.Builder, 1 for an AdRequest.Builder
     * @return the builder, or null for any other type
     */
    public static Object createRequestBuilder(Context context,
                                              AdProfileModel adProfileModel, int type) {
        // Ad Manager requests carry the targeting bundle plus an optional npa flag, while the
        // AdRequest branch below gets keywords only.
        if (type == 0) {
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // One bundle per adapter class: the npa extra and the targeting share this one.
            Bundle b = getTargetingBundle(context);

            // The NPA-requested stat is broadcast whenever this setting is false, whether or not
            // npa is added to the bundle below.
            if (!CalldoradoApplication.DAG(context).RI9().hSr().F1g()) {
                StatsReceiver.broadCastWaterfallEventProvider(context, adProfileModel,
                        AutoGenStats.AD_DFP_NPA_REQUESTED, adProfileModel.lA1());
            }
            if (CalldoradoApplication.DAG(context).ny6()) {
                if (!CalldoradoApplication.DAG(context).RI9().A_G().oiI()) {
                    // npa is stored as the string "1" in the same bundle that is attached to
                    // AdMobAdapter at the end of this branch, and it is written before that
                    // attach.
                    b.putString("npa", "1");
                }
            }

            AdKeywordStore.load(context);
            String keywords = AdKeywordStore.getKeywords(context);

            if (!TextUtils.isEmpty(keywords)) {
                // Keywords are split on commas without trimming, so "news, sport" adds "news" and
                // " sport". An empty or null string adds no keywords.
                String[] splitKeywords = keywords.split(",");
                for (String keyword : splitKeywords) {
                    builder.addKeyword(keyword);
                }
            }
            builder.addNetworkExtrasBundle(AdMobAdapter.class, b);

            for (String key : b.keySet()) {
                Logger.debug(logTag, "Request extras bundle key: " + key + ", val: " + b.getString(key));
            }

            return builder;
        } else if (type == 1) {
            AdRequest.Builder builder = new AdRequest.Builder();

            AdKeywordStore.load(context);
            String keywords = AdKeywordStore.getKeywords(context);

            if (!TextUtils.isEmpty(keywords)) {
                String[] splitKeywords = keywords.split(",");
                for (String keyword : splitKeywords) {
                    builder.addKeyword(keyword);
                }
            }
            return builder;
        }
        // Any type other than 0 or 1 ends here, and a caller that casts the result gets null.
        Logger.error(logTag, "No requester found!");
        return null;
    }
}
