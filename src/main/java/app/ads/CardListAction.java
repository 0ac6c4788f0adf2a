/*
 * Describes one card action by type, name and topic ID, converted to and from JSON under the keys
 * "type", "name" and "topic-id". getActionId maps the name to a fixed integer ID.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListAction {

	public String type;
	public String name;
	public String topicId;

	public CardListAction(String type, String name, String topicId) {

		this.type = type;

		this.name = name;

		this.topicId = topicId;

	}

	/**
	 * Starts every field as an empty string, so fields whose keys fromJson does not find stay
	 * empty rather than null.
	 */
	CardListAction() {
		type = "";
		name = "";
		topicId = "";
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}


	public String getTopicId() {
		return topicId;
	}

	/**
	 * The result depends on name alone; type is only logged. The switch is case-sensitive, so
	 * "maps" gives 320 while "Maps" and any unknown name give 0. A null name throws
	 * NullPointerException, because switching on a null String does.
	 */
	public int getActionId() {
		Logger.d("CardListAction", "name = " + name + ", " +
				"     type = " + type);

		switch (name) {
			case "corona":
				return 321;
			case "helpus":
				return 390;
			case "maps":
				return 320;
			case "email":
				return 340;
			case "callinfo":
				return 300;
			case "abentry":
				return 350;
			case "ads":
				return 360;
			case "warn":
				return 370;
			case "bannerfree":
				return 380;
			case "facts":
				return 510;
			case "quotes":
				return 520;
			case "nativeaction":
				return 400;
			case "nativead":
				return 500;
			case "calllog":
				return 480;
			case "greetings":
				return 430;
			case "contactinfo":
				return 420;
			case "carousel":
				return 410;
			case "reminder":
				return 440;
			case "rate":
				return 450;
			case "searchgoogle":
				return 460;
			case "car_addcontact":
				return 620;
			case "car_callback":
				return 600;
			case "car_fastreply":
				return 610;
			case "car_settings":
				return 640;
			case "car_sendsms":
				return 630;
			case "car_block":
				return 650;
			case "car_native":
				return 660;
			case "favourite":
				return 670;
			case "search":
				return 690;
			case "no_answer":
				return 680;
			case "feature":
				return 720;
			case "alternative_card":
				return 740;
		}
		return 0;
	}


	/**
	 * Each key is read in its own try block, so a missing "type" does not stop "name" or
	 * "topic-id" from being read.
	 */
	protected static CardListAction fromJson(JSONObject obj) {
		CardListAction ca = new CardListAction();
		try {
			ca.setType(obj.getString("type"));
		} catch (JSONException e) {
		}
		try {
			ca.setName(obj.getString("name"));
		} catch (JSONException e) {
		}
		try {
			ca.setTopicId(obj.getString("topic-id"));
		} catch (JSONException e) {
		}
		return ca;
	}

	/**
	 * A null action gives null. Each put is separate, so a failure on one key still lets the
	 * others be written.
	 */
	public static JSONObject toJson(CardListAction ca) {
		if (ca == null) {
			return null;
		}

		JSONObject obj = new JSONObject();

		try {
			obj.put("type", ca.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			obj.put("name", ca.getName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			obj.put("topic-id", ca.getTopicId());
		} catch (JSONException e) {
		}
		return obj;
	}

}
