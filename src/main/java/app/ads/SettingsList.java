/*
 * Holds the user's settings as a list of SettingItem objects, stored as one JSON array string in a
 * private SharedPreferences file. load parses that string into items and save writes each item's
 * toJson; both use the same file and key, so a save followed by a load rebuilds the list. The
 * other methods search the list by setting type or apply a SettingFlag to each item's setting.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingsList extends ArrayList<SettingItem> {
    private static final String TAG = "DCB";

    public static SettingsList load(Context context) {

        SharedPreferences pref = context.getSharedPreferences("cdo_user_settings_pref", Context.MODE_PRIVATE);

        JSONArray jsonArray = null;
        try {
            // A missing or malformed value fails to parse; the error is printed and jsonArray
            // stays null, so load returns an empty list.
            jsonArray = new JSONArray(pref.getString("user_settings_key", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SettingsList list = new SettingsList();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                try {

                    // An element that fails to parse is printed and skipped, so the other elements
                    // still load.
                    list.add(SettingItem.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }


    /**
     * Gives every item's setting a SettingFlag built from 4; resetFlags does the same with 0.
     */
    public void applyFlag4() {
        for (SettingItem item : this) {
            item.getSetting().applyFlag(new SettingFlag(4));
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("SettingsList { ").append("\n");

        for (SettingItem settingItem : this) {
            sb.append("     ").append(settingItem.toString()).append("\n");
        }

        sb.append(" }");

        return sb.toString();
    }

    public static void save(Context context, SettingsList list) {

        SharedPreferences pref = context.getSharedPreferences("cdo_user_settings_pref", Context.MODE_PRIVATE);

        JSONArray jsonArray = new JSONArray();
        for (SettingItem item : list) {
            jsonArray.put(item.toJson());
        }

        // apply writes to disk in the background, so a load straight after this call still reads
        // the new value from the in-memory preferences.
        pref.edit().putString("user_settings_key", jsonArray.toString()).apply();
        Logger.debug(TAG, "saveListAsJson: " + jsonArray.toString());
    }

    /**
     * Compares type strings without regard to case and returns the first match, or null if none
     * matches.
     */
    public SettingItem findByKey(SettingType key) {

        for(SettingItem item : this) {

            if (item.getSettingType().getType().equalsIgnoreCase(key.getType())) {
                return item;
            }
        }
        return null;
    }

    public void resetFlags() {

        for(SettingItem item : this) {

            item.getSetting().applyFlag(new SettingFlag(0));
        }
    }

    public boolean containsName(String name) {
        for (SettingItem item : this) {
            // Case-sensitive, unlike findByKey, so "Foo" and "foo" can give different results in
            // the two methods.
            if(item.getSettingType().getType().equals(name)) {
                return true;
            }
        }

        return false;
    }
}
