// Stand-in for the caller-ID SDK (not served): the ad click counter under its obfuscated name (AdLoadStats counts).
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

public class qHQ {
  public static void hSr(CalldoradoApplication app) {
    AdLoadStats.recordClick(app);
  }
}
