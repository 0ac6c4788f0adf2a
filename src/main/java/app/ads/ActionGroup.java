/*
 * Holds a named list of WicAction entries and converts it to and from a JSONObject with the keys
 * "name" and "actions", passing each action through WicAction.fromJson or WicAction.toJson.
 * Reading is lenient: a missing or mistyped key leaves that field at its default.
 */
package app.ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionGroup {

	private String name = "vp-wic-mute";
	private ArrayList<WicAction> actions = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<WicAction> getActions() {
		return actions;
	}

	public void setActions(ArrayList<WicAction> actions) {
		this.actions = actions;
	}

	/**
	 * A missing "name" keeps the default "vp-wic-mute", and a missing "actions" array keeps the
	 * empty list. If reading any element throws a JSONException, the partly built list is dropped
	 * and the group keeps its previous actions.
	 */
	protected static ActionGroup fromJson(JSONObject obj) {
		ActionGroup group = new ActionGroup();
		try {
			group.setName(obj.getString("name"));
		} catch (JSONException e) {
		}

		try {
			JSONArray jsonActions = obj.getJSONArray("actions");

			ArrayList<WicAction> list = new ArrayList<>();

			for (int i = 0; i < jsonActions.length(); i++) {
				list.add(WicAction.fromJson(jsonActions.getJSONObject(i)));
			}
			group.setActions(list);
		} catch (JSONException e) {
		}
		return group;
	}


	/**
	 * A null group gives null; a group with no actions still gets an "actions" key, holding an
	 * empty array.
	 */
	public static JSONObject toJson(ActionGroup group) {
		if (group == null) {
			return null;
		}

		JSONObject obj = new JSONObject();

		try {
			obj.put("name", group.getName());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONArray jsonArray = new JSONArray();

		for (WicAction action : group.getActions()) {
			jsonArray.put(WicAction.toJson(action));
		}

		try {
			obj.put("actions", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
