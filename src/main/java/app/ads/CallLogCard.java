/*
 * Holds one call-log entry (name, number, call state, duration and time) and formats its time and
 * date with the device's locale settings through Android's DateFormat. The constructor stores the
 * epoch-millisecond time both as the raw timestamp and as the java.sql.Date that the format
 * methods read.
 */
package app.ads;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import java.sql.Date;

public class CallLogCard {
	private String name;
	private int callState;
	private String number;
	private String duration;
	private boolean selected;
	private Date date;
	private long timestamp;
	private View view;

	/**
	 * date is in epoch milliseconds and goes into both timestamp and the Date field, so 0 gives
	 * the Date at the start of the epoch.
	 */
	public CallLogCard(String name, int callState, String number, long date, String duration) {
		selected = false;
		this.timestamp = 0;
		this.name = name;
		this.callState = callState;
		this.number = number;
		this.date = toDate(date);
		this.timestamp = date;
		this.duration = duration;
	}

	private Date toDate(long date) {
		return new Date(date);
	}

	public String getNumber() {
		return number;
	}

	/**
	 * Follows the 12- or 24-hour preference that the Context reports, so the same card can print
	 * differently on two devices.
	 */
	public String formatTime(Context c) {
		return DateFormat.getTimeFormat(c).format(date);
	}

	public String getName() {
		return name;
	}

	/**
	 * Uses the short date format of the context's locale.
	 */
	public String formatDate(Context c) {

		return DateFormat.getDateFormat(c).format(date);
	}

	@Override
	public String toString() {
		return "CardCallLogHolder{" +
				"name='" + name + '\'' +
				", callState=" + callState +
				", number='" + number + '\'' +
				", duration='" + duration + '\'' +
				", selected=" + selected +
				", date=" + date +
				", viewHolder=" + view +
				", longDate=" + timestamp +
				'}';
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public CallLogCard() {
	}

	public int getCallState() {
		return callState;
	}

	/**
	 * Changes only the raw timestamp; the Date read by formatTime and formatDate keeps the value
	 * the constructor set.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
