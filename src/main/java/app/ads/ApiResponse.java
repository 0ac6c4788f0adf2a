/*
 * Converts between a JSON object with "ret", "version" and "data" keys and a Serializable holder.
 * The "data" string is split into a flat key, value, key, value list and joined back in the same
 * form. Every key is read and written on its own, so a missing or bad key leaves only its field at
 * the default.
 */
package app.ads;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse implements Serializable {

    /**
     * Fixed, so serialized instances stay readable as long as the fields do not change.
     */
    private static final long serialVersionUID = 8740479946760875643L;

    private String ret = null;

    private String version = null;

    private List<String> pairs = null;

    public ApiResponse() {
        this.ret = null;
        this.version = null;
        this.pairs = new ArrayList<String>();
    }

    public String getRet() {
        return ret;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getPairs() {
        return pairs;
    }

    /**
     * If a key is missing, that field stays at its default: null for ret and version, and an empty
     * list for pairs.
     */
    public static ApiResponse fromJson(JSONObject jsonObject) {
        ApiResponse apiResponse = new ApiResponse();

        try {
            apiResponse.ret = jsonObject.getString("ret");
        } catch (JSONException e) {}

        try {
            apiResponse.version = jsonObject.getString("version");
        } catch (JSONException e) {}

        // "data" holds "key=value" entries separated by ';', stored flat as key, value, key, value...
        // An entry without '=' (or an empty data string) is skipped; "key=" keeps an empty value.
        try {
            String data = jsonObject.getString("data");
            // split drops trailing empty pieces, so "a=1;b=2;" gives two entries, not three.
            String[] protoPairs = data.split(";");
            String[] pair;
            for (String p : protoPairs) {
                // Limit -1 keeps an empty value after '='; "a=b=c" gives "a" and "b", and the "c"
                // is not stored.
                pair = p.split("=", -1);
                if (pair.length < 2) continue;
                apiResponse.pairs.add(pair[0]);
                apiResponse.pairs.add(pair[1]);
            }
        } catch (JSONException e) {}

        return apiResponse;
    }

    public static JSONObject toJson(ApiResponse apiResponse) {
        // Null in, null out; no empty object is built.
        if (apiResponse == null)
            return null;

        JSONObject jsonObject = new JSONObject();
        try {
            // put with a null value removes the key, so a null ret or version leaves that key
            // absent from the output.
            jsonObject.put("ret", apiResponse.getRet());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("version", apiResponse.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> pairs = apiResponse.getPairs();
        String data = "";
        // Reads index i+1, so pairs must have an even length; an odd length throws
        // IndexOutOfBoundsException on the last key. Example: [a, 1, b, ""] gives "a=1;b=", and an
        // empty list gives "".
        for (int i = 0; i <= pairs.size() - 1; i += 2) {
            if (i != 0) {
                data += ";";
            }
            data += pairs.get(i) + "=" + pairs.get(i + 1);
        }

        try {
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
