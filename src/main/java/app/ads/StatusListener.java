package app.ads;

/**
 * Told by InterstitialSerialLoader whether a profile of the zone loaded or all of them failed.
 */
public interface StatusListener {
    /**
     * Called when every profile of the zone has failed to load.
     */
    void onFailed();

    /**
     * Called when a profile of the zone has loaded.
     */
    void onSuccess();
}
