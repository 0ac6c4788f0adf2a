// Stand-in for the caller-ID SDK (not served): passes an event on to the host app's analytics (Firebase /
// Crashlytics) when it listens: a broadcast inside the app's package with the event, its type and value.
package com.calldorado.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
  public static final String ACTION_EXTERNAL_EVENT = "com.calldorado.EXTERNAL_EVENT";

  public enum EXTERNAL_BROADCAST_TYPE {
    crashlytics
  }

  public static void sendFirebaseEventIfPossible(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String value) {
    Intent intent = new Intent(ACTION_EXTERNAL_EVENT);
    intent.setPackage(context.getPackageName());
    intent.putExtra("event", event);
    intent.putExtra("type", type.name());
    intent.putExtra("value", value);
    context.sendBroadcast(intent);
  }
}
