/*
 * Maps an action's type and name strings to and from a JSONObject under the keys "type" and
 * "name".
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action of the call window's action group, by type and name.
 */
public class WicAction {

    private String type = "";
    private String name = "";

    public static WicAction fromJson(JSONObject obj) {
        WicAction action = new WicAction();
        // optString with an empty default makes a missing key read as an empty string, not an
        // error.
        action.type = obj.optString("type", "");
        action.name = obj.optString("name", "");
        return action;
    }

    public static JSONObject toJson(WicAction action) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", action.type);
            obj.put("name", action.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
