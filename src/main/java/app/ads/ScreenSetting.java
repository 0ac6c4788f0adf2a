/*
 * Holds a screen Setting with a client ID, a cst ID and an active flag, which default to "", 0 and
 * true. It serializes them into a JSONObject under "clid", "cstid", "active" and "screen", and it
 * implements Serializable for Java serialization.
 */
package app.ads;

import com.calldorado.ui.settings.data_models.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenSetting implements Serializable {


    Setting setting;
    int cstId = 0;
    boolean active = true;
    String clientId = "";

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCstId(int cstId) {
        this.cstId = cstId;
    }

    /**
     * A null ScreenSetting gives null. Each key has its own try block, so a failed put loses only
     * that key. "screen" holds whatever Setting.toJson returns for the stored setting, including
     * one that was never set.
     */
    public static JSONObject toJson(ScreenSetting ss) {

        if (ss == null) {
            return null;
        }
        JSONObject obj = new JSONObject();


        try {
            obj.put("clid", ss.clientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put("cstid", ss.cstId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put("active", ss.active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            obj.put("screen", Setting.toJson(ss.setting));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

}
