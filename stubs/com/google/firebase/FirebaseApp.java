// Stand-in for Firebase's app object (Firebase is not served): holds the application context the
// other Firebase stand-ins read their resources from. The default app is made from the process's
// Application, as Firebase's start-up provider does before the Application runs.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp defaultApp;
  private final Context applicationContext;

  private FirebaseApp(Context context) {
    this.applicationContext = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    if (defaultApp == null) defaultApp = new FirebaseApp(context);
    return defaultApp;
  }

  public static synchronized FirebaseApp getInstance() {
    Context application = ActivityThread.currentApplication();
    // A new Application replaces the default app; the library keeps the first one.
    if (application != null
        && (defaultApp == null || defaultApp.applicationContext != application)) {
      defaultApp = new FirebaseApp(application);
    }
    if (defaultApp == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }
    return defaultApp;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
