// Stand-in for the caller-ID SDK (not served): a batch of stored custom ad reports; it is the body posted to the
// reporting server (a JSON array of the reports), and setDispatchState marks its stored reports.
package com.calldorado.network.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.ads.CustomAdReporting;
import app.ads.DispatchState;

public class CustomReportingList extends ArrayList<CustomAdReporting> {
  final transient List<Long> ids = new ArrayList<>();

  void add(long id, CustomAdReporting report) {
    ids.add(id);
    add(report);
  }

  public void setDispatchState(Context context, DispatchState state) {
    CustomReportingUtils.setState(context, ids, state);
  }
}
