/*
 * Collects string settings by key, in insertion order, and writes them out as one flat JSON
 * object.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's profile settings that ConfigSyncChecker hands to ProfileUploader.
 */
public class ProfileSettings {

    /**
     * Insertion-ordered; putting a key again replaces its value and keeps its first position.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        for (Map.Entry<String, String> e : values.entrySet()) {
            try {
                obj.put(e.getKey(), e.getValue());
            } catch (JSONException ignored) {
            }
        }
        return obj;
    }
}
