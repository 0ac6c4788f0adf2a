/*
 * Decides when to ask for a fresh configuration by comparing the server's settings and changelist
 * ids with the ones held on the client. syncConfig first uploads the profile settings if there are
 * any. It then constructs a ConfigRequester and finally runs sendIfChanged with the tag
 * "protection". sendIfChanged calls requestConfig, and through it UpgradeUtil, when either pair of
 * ids differs.
 */
package app.ads;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.UpgradeUtil;

public class ConfigSyncChecker {

    private static final String TAG = "dR0";

    public void requestConfig(Context context, String tag){
        UpgradeUtil.configRequest(context, tag);
    }

    public void syncConfig(Context context)
    {

        Configs cfg = CalldoradoApplication.getInstance(context).getConfigs();
        ProfileSettings ps = cfg.getProfileConfig().getProfileSettings();
        if (ps != null)
        {
            new ProfileUploader().upload(context, ps);
        }
        new ConfigRequester(context, TAG);
        sendIfChanged(context, "protection");
    }

    public void sendIfChanged(Context context, String tag)
    {
        Configs cfg = CalldoradoApplication.getInstance(context).getConfigs();
        Logger.debug(TAG,
                "checkForSend cfg.getSSTID(): " + cfg.getSettingsConfig().getSSTID() +
                        ", cfg.getCSTID(): " + cfg.getSettingsConfig().getCSTID() +
                        ", cfg.getSCLID(): " + cfg.getSettingsConfig().getSCLID());


        // A settings id mismatch is checked first, and the changelist is compared only when the
        // settings ids agree, so each call sends at most one request.
        if (cfg.getSettingsConfig().getSSTID() != cfg.getSettingsConfig().getCSTID())
        {
            Logger.debug(TAG, "checkForSend server settings != client settings");
            requestConfig(context, tag);

        } else if (cfg.getProfileConfig().getChangelist() != null)
        {
            // When the client has no changelist, no request is made here, whatever the server
            // changelist id is.
            if (cfg.getSettingsConfig().getSCLID() != cfg.getProfileConfig().getChangelist().getId())
            {
                Logger.debug(TAG, "checkForSend server changelist != client changelist");
                requestConfig(context, tag);
            }
        }
    }
}
