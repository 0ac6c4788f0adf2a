package app.ads;

/**
 * Told by CallBlocker whether the incoming call was blocked (hung up).
 */
public interface BlockCallback {
    /**
     * blocked is true when the call was hung up.
     */
    void setBlocked(boolean blocked);
}
