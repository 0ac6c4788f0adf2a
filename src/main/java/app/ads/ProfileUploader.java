package app.ads;

import android.content.Context;

/**
 * Hands the user's profile settings to the SDK's network part: the profile is queued as JSON in
 * the "cdo_profile" preferences until it is sent.
 */
public class ProfileUploader {

    public void upload(Context context, ProfileSettings settings) {
        // apply writes asynchronously; each upload replaces any profile still pending.
        context.getSharedPreferences("cdo_profile", Context.MODE_PRIVATE).edit()
                .putString("pending_upload", settings.toJson().toString()).apply();
    }
}
