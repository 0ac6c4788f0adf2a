// Stand-in for the caller-ID SDK (not served): the SDK's received ad configuration; it holds the ad zones.
package com.calldorado.ad.data_models;

public class AdConfigHolder {
  private final AdZoneList zones = new AdZoneList();

  public AdZoneList hSr() {
    return zones;
  }
}
