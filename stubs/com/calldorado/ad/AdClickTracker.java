// Stand-in for the caller-ID SDK (not served): the ad click counter under its AppLovin loaders' names (AdLoadStats
// counts).
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

public class AdClickTracker {
  public static void registerClick(CalldoradoApplication app) {
    AdLoadStats.recordClick(app);
  }

  public static void trackClick(CalldoradoApplication app) {
    AdLoadStats.recordClick(app);
  }
}
