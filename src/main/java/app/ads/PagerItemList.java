/*
 * An ArrayList of PagerItem that mirrors itself as a JSON array string in the private cdo_pager
 * SharedPreferences, under the key it is given. The constructor loads any saved list. The
 * overridden add, set and remove methods save after every change. Inherited mutators such as clear
 * do not save, so callers must call save after using them.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerItemList extends ArrayList<PagerItem>
{
    private static final String TAG = "cgv";
    private String key;
    private SharedPreferences prefs;
    private Context context;

    public PagerItemList(Context c, String key)
    {
        this.context = c;
        this.key = key;
        prefs = c.getSharedPreferences("cdo_pager", Context.MODE_PRIVATE);
        load();
    }

    private String toJsonString()
    {
        // Each item becomes an object with color, title, date and id; the fifth constructor
        // argument is not stored and is rebuilt as false on load.
        JSONArray jsonArray = new JSONArray();

        for (PagerItem item : this)
        {
            JSONObject o = new JSONObject();
            try
            {
                o.put("color", item.getColor());
                o.put("title", item.getTitle());
                o.put("date", item.getDate());
                o.put("id", item.getId());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            jsonArray.put(o);
        }

        Logger.debug(TAG, "toJsonString: " + jsonArray.toString());
        return jsonArray.toString();
    }

    private void load()
    {
        SharedPreferences prefs = this.context.getSharedPreferences("cdo_pager",
                Context.MODE_PRIVATE);
        String saved = prefs.getString(key, null);
        // When nothing is saved under the key, the list stays empty.
        if (saved == null)
        {
            return;
        }

        fromJsonString(saved);
    }


    public void save()
    {
        String saved = this.toJsonString();
        this.prefs.edit().putString(key, saved).apply();
    }

    @Override
    public boolean remove(Object o)
    {
        boolean result = super.remove(o);
        save();
        return result;
    }

    @Override
    public PagerItem set(int index, PagerItem element)
    {
        PagerItem result = super.set(index, element);
        save();
        return result;
    }

    private void fromJsonString(String json)
    {
        // Malformed JSON leaves the list empty; entries that are not objects, or that lack a
        // field, are skipped one at a time.
        clear();
        JSONArray jsonArray = null;
        try
        {
            jsonArray = new JSONArray(json);
        } catch (JSONException e)
        {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject o = null;
            try
            {
                o = jsonArray.getJSONObject(i);
            } catch (JSONException e)
            {
                continue;
            }

            try
            {
                PagerItem p = new PagerItem(o.getString("title"), o.getLong("date"), o.getInt("color"), o.getInt("id"), false);
                // super.add keeps the saved order and skips saving; this.add would insert at the
                // front, reversing the list, and rewrite the stored string during loading.
                super.add(p);
            } catch (JSONException e)
            {
            }
        }
    }

    @Override
    public PagerItem remove(int i)
    {
        // An index at or past the end returns null instead of throwing; a negative index still
        // reaches ArrayList and throws.
        if(i>= this.size())
        {
            return null;
        }
        PagerItem p = super.remove(i);
        save();
        return p;
    }

    @Override
    public void add(int i, PagerItem item)
    {
        super.add(i, item);
        save();
    }

    @Override
    public boolean add(PagerItem item)
    {
        // Items are inserted at index 0, so the newest comes first, and add(int, PagerItem) does
        // the saving.
        this.add(0, item);
        return true;
    }
}
