package app.ads;

/**
 * Listener of one interstitial handler: loaded, failed with a code, closed. The DFP handler calls
 * the failure onFailure, the Facebook one onFailed; both are the same call.
 */
public interface InterstitialListener {
    void onSuccess();

    void onFailed(int errorCode);

    void onClosed();

    /**
     * Forwards to onFailed, so implementers write only onFailed.
     */
    default void onFailure(int errorCode) {
        onFailed(errorCode);
    }
}
