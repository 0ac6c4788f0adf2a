package app.ads;

/**
 * Told by InterstitialSerialLoader when loading ends and which interstitial loaded.
 */
public interface LoadListener {
    void onLoadFinished();

    /**
     * Gets the handler that loaded; this is reported apart from the end of loading.
     */
    void onInterstitialLoaded(AdHandlerBase interstitial);
}
