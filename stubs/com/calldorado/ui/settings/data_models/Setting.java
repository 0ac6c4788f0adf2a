// Stand-in for the caller-ID SDK's setting model (com.calldorado.ui.settings.data_models.Setting),
// written from its callers: a named on/off setting carrying a flag, stored as JSON.
package com.calldorado.ui.settings.data_models;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class Setting implements Serializable {

    private final String name;
    private boolean enabled;
    private int flag;

    public Setting(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
    public int getFlag() { return flag; }

    public void applyFlag(SettingFlag settingFlag) {
        flag = settingFlag.getValue();
    }

    public static JSONObject toJson(Setting setting) {
        if (setting == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", setting.name);
            obj.put("enabled", setting.enabled);
            obj.put("flag", setting.flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static Setting fromJson(JSONObject obj) {
        Setting setting = new Setting(obj.optString("name", ""), obj.optBoolean("enabled"));
        setting.flag = obj.optInt("flag");
        return setting;
    }

    @Override
    public String toString() {
        return "Setting{" + name + ", enabled=" + enabled + ", flag=" + flag + "}";
    }
}
