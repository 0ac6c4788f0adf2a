/*
 * Wraps one setting type string, serializable as a Java object, and converts it to and from a JSON
 * object holding that string under the key "type".
 */
package app.ads;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingType implements Serializable {

    private final String type;

    public SettingType(String type) {
        this.type = type;
    }


    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {

            obj.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SettingType{" +
                "type='" + type + '\'' +
                '}';
    }

    public static SettingType fromJson(JSONObject object) {


        String type = null;

        try {
            // If the key is absent, getString throws; the exception is printed and type stays
            // null, so fromJson returns null rather than an object.
            type = object.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (type == null) {
            return null;
        }

        return new SettingType(type);

    }
}
