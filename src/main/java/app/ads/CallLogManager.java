package app.ads;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * Acts on the ringing call: hangs it up through the TelecomManager, or mutes the ringer through
 * the AudioManager.
 */
public class CallLogManager {

    private static final String TAG = "CallLogManager";
    private static CallLogManager instance;
    private final Context context;
    private int ringerModeBeforeMute = -1;

    private CallLogManager(Context context) {
        this.context = context;
    }

    public static synchronized CallLogManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares against the application context, so a later call with an activity still reuses
        // the instance.
        if (instance == null || instance.context != app) {
            instance = new CallLogManager(app);
        }
        return instance;
    }

    /** Ends the ringing call; false when the system refuses it. */
    public boolean hangUpCall() {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // TelecomManager.endCall exists from API 28; on older versions this gives false.
        if (telecom == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        try {
            // endCall needs ANSWER_PHONE_CALLS; without it the SecurityException is answered with
            // false.
            return telecom.endCall();
        } catch (SecurityException e) {
            Logger.w(TAG, "hangUpCall: no permission to end calls");
            return false;
        }
    }

    /** Silences the ringer (mute true) or gives back the mode it had before (false). */
    public void muteCall2(boolean mute) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        try {
            if (mute) {
                // The mode is saved only on the first mute, so muting twice doesn't store silent
                // as the mode to restore.
                if (ringerModeBeforeMute < 0) {
                    ringerModeBeforeMute = audio.getRingerMode();
                }
                audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            } else if (ringerModeBeforeMute >= 0) {
                audio.setRingerMode(ringerModeBeforeMute);
                ringerModeBeforeMute = -1;
            }
        } catch (SecurityException e) {
            // Switching to silent can need Do Not Disturb access on newer Android; without it the
            // mode stays as it was.
            Logger.w(TAG, "muteCall2: no access to the ringer mode");
        }
    }
}
