package app.ads;

import com.google.android.gms.ads.AdSize;

/**
 * Height in dp of a size string as AdRequestBuilder.parseAdSizes reads it ("300:250",
 * "MEDIUM_RECTANGLE", ...), from its first size; 250 when it has no fixed height or won't parse.
 */
public class AdSizeParser {
    public static int parseHeight(String adSize) {
        try {
            // Only the first size counts; an empty result throws and falls back to 250.
            int height = AdRequestBuilder.parseAdSizes(adSize)[0].getHeight();
            // Sizes without a fixed height report zero or less, so the default is used.
            return height > 0 ? height : 250;
        } catch (RuntimeException e) {
            return 250;
        }
    }
}
