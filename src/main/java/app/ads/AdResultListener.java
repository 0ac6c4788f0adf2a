package app.ads;

import com.calldorado.ad.AdResult;

/**
 * Receives the outcome of an ad request, either as a result object or as a string.
 */
public interface AdResultListener {
    /**
     * Called with the structured result.
     */
    void onAdResult(AdResult ad);
    /**
     * Overload that delivers the outcome as plain text.
     */
    void onAdResult(String ad);
}
