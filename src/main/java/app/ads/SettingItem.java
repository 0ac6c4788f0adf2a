/*
 * Pairs a setting with its type and converts the pair to and from a JSON object with keys
 * "settingType" and "setting", each holding the nested JSON of its part.
 */
package app.ads;

import com.calldorado.ui.settings.data_models.Setting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user setting of a SettingsList: its type and the setting itself, stored as JSON.
 */
public class SettingItem {

    private final SettingType settingType;
    private final Setting setting;

    public SettingItem(SettingType settingType, Setting setting) {
        this.settingType = settingType;
        this.setting = setting;
    }

    public SettingType getSettingType() {
        return settingType;
    }

    public Setting getSetting() {
        return setting;
    }

    /**
     * Both keys must hold JSON objects; a missing or differently typed one throws JSONException.
     */
    public static SettingItem fromJson(JSONObject obj) throws JSONException {
        return new SettingItem(SettingType.fromJson(obj.getJSONObject("settingType")),
                Setting.fromJson(obj.getJSONObject("setting")));
    }

    /**
     * Writes the form fromJson reads; if a put fails, the error is printed and the object is
     * returned with whatever was added before it.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("settingType", settingType.toJsonObject());
            obj.put("setting", Setting.toJson(setting));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public String toString() {
        return "SettingItem{" + settingType + ", " + setting + "}";
    }
}
