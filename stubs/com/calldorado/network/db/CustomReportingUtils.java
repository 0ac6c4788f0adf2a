// Stand-in for the caller-ID SDK (not served): the store of custom ad reports waiting to be sent, in shared
// preferences: each report with an id and its dispatch state. getReports gives the available ones;
// handleSentReports drops those that were dispatched.
package com.calldorado.network.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.CustomAdReporting;
import app.ads.DispatchState;

public class CustomReportingUtils {
  private static final Gson gson = new Gson();

  static class Stored {
    long id;
    DispatchState state;
    CustomAdReporting report;
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences("cdo_custom_reporting", Context.MODE_PRIVATE);
  }

  private static List<Stored> read(Context context) {
    List<Stored> list = gson.fromJson(prefs(context).getString("reports", "[]"), new TypeToken<List<Stored>>() {}.getType());
    return list == null ? new ArrayList<>() : list;
  }

  private static void write(Context context, List<Stored> list) {
    SharedPreferences p = prefs(context);
    p.edit().putString("reports", gson.toJson(list)).putLong("next_id", p.getLong("next_id", 0) + 1).commit();
  }

  public static synchronized void addReport(Context context, CustomAdReporting report) {
    List<Stored> list = read(context);
    Stored s = new Stored();
    s.id = prefs(context).getLong("next_id", 0);
    s.state = DispatchState.AVAILABLE;
    s.report = report;
    list.add(s);
    write(context, list);
  }

  /** The stored reports that are available for sending. */
  public static synchronized CustomReportingList getReports(Context context) {
    CustomReportingList reports = new CustomReportingList();
    for (Stored s : read(context)) {
      if (s.state == DispatchState.AVAILABLE) reports.add(s.id, s.report);
    }
    return reports;
  }

  /** All stored reports in the given state. */
  public static synchronized List<CustomAdReporting> getReports(Context context, DispatchState state) {
    List<CustomAdReporting> reports = new ArrayList<>();
    for (Stored s : read(context)) {
      if (s.state == state) reports.add(s.report);
    }
    return reports;
  }

  static synchronized void setState(Context context, List<Long> ids, DispatchState state) {
    List<Stored> list = read(context);
    for (Stored s : list) {
      if (ids.contains(s.id)) s.state = state;
    }
    write(context, list);
  }

  /** Drops the reports of the list that were dispatched. */
  public static synchronized void handleSentReports(Context context, CustomReportingList sent) {
    List<Stored> list = read(context);
    for (Iterator<Stored> it = list.iterator(); it.hasNext(); ) {
      Stored s = it.next();
      if (sent.ids.contains(s.id) && s.state == DispatchState.DISPATCHED) it.remove();
    }
    write(context, list);
  }
}
