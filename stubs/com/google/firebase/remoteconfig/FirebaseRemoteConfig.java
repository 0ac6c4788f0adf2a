// Stand-in for Firebase Remote Config (not served, and its server can't be had): values come from
// the defaults XML the app gives; fetchAndActivate completes unsuccessfully, as with no server.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  public static final long DEFAULT_VALUE_FOR_LONG = 0L;

  private static FirebaseRemoteConfig instance;
  private final Context context;
  private final Map<String, String> defaults = new HashMap<>();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    Context context = FirebaseApp.getInstance().getApplicationContext();
    if (instance == null || instance.context != context) {
      instance = new FirebaseRemoteConfig(context);
    }
    return instance;
  }

  /** Reads a defaults map: entries of key and value, as in res/xml/remote_config_defaults.xml. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Task<Void> task = new Task<>();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      Map<String, String> read = new HashMap<>();
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && tag != null) {
          if (tag.equals("key")) key = parser.getText().trim();
          if (tag.equals("value")) value = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if (parser.getName().equals("entry") && key != null) {
            read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
      synchronized (this) {
        defaults.putAll(read);
      }
      task.setResult(null);
    } catch (Exception e) {
      task.setException(e);
    }
    return task;
  }

  /** No server is reachable here: the task fails and the defaults stay active. */
  public Task<Boolean> fetchAndActivate() {
    Task<Boolean> task = new Task<>();
    task.setException(new FirebaseRemoteConfigException("No Remote Config server is available"));
    return task;
  }

  public synchronized long getLong(String key) {
    String value = defaults.get(key);
    if (value == null) return DEFAULT_VALUE_FOR_LONG;
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return DEFAULT_VALUE_FOR_LONG;
    }
  }
}
