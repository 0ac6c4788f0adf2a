package app.ads;

/**
 * One ad event a loader records: which provider, what happened, the error code and message of a
 * failure (null otherwise), the ad unit, and the hash of the object that reported it.
 */
public class AdEvent {
    public final String provider;
    public final String event;
    /**
     * Boxed, so an event that is not a failure carries null instead of a code.
     */
    public final Integer code;
    public final String message;
    public final String adUnitId;
    public final int hash;
    /**
     * Stamped in epoch milliseconds when the object is made, not when it is logged.
     */
    public final long timestamp = System.currentTimeMillis();

    public AdEvent(String provider, String event, Integer code, String message, String adUnitId, int hash) {
        this.provider = provider;
        this.event = event;
        this.code = code;
        this.message = message;
        this.adUnitId = adUnitId;
        this.hash = hash;
    }

    @Override
    public String toString() {
        return "AdEvent{provider=" + provider + ", event=" + event + ", code=" + code + ", message=" + message
                + ", adUnitId=" + adUnitId + ", hash=" + hash + ", timestamp=" + timestamp + "}";
    }
}
