package app.ads;

/**
 * One custom ad report: what happened to which ad unit of a provider, and when. AdReporter stores
 * it and posts it to the reporting server.
 */
public class CustomAdReporting {
    final String provider;
    final String event;
    final String adUnitId;
    final long timestamp;

    public CustomAdReporting(String provider, String event, String adUnitId) {
        this.provider = provider;
        this.event = event;
        this.adUnitId = adUnitId;
        // Epoch milliseconds at construction, so a report keeps the time it was made, not the time
        // it was posted.
        this.timestamp = System.currentTimeMillis();
    }
}
