package app.ads;

import android.content.Context;

import com.calldorado.util.UpgradeUtil;

/**
 * Asks the SDK for a new config as soon as it is made, under the given tag.
 */
public class ConfigRequester {

    public ConfigRequester(Context context, String tag) {
        // The request starts in the constructor, so making an instance is the call.
        UpgradeUtil.configRequest(context, tag);
    }
}
