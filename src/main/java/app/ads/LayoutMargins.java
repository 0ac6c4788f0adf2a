package app.ads;

/**
 * Margins and heights (in dp) shared by the SDK's header and quick-action bars.
 */
public class LayoutMargins {

    /**
     * These are plain dp numbers, not pixels.
     */
    public static int getHorizontalMargin() {
        return 16;
    }

    public static int getVerticalMargin() {
        return 8;
    }

    /** Height of one quick-action button. */
    public static int getQuickActionHeight() {
        return 50;
    }
}
