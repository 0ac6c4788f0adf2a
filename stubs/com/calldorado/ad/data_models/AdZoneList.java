// Stand-in for the caller-ID SDK (not served): the ad zones of the SDK's ad configuration, by zone name.
package com.calldorado.ad.data_models;

import java.util.HashMap;
import java.util.Map;

public class AdZoneList {
  private final Map<String, AdZone> zones = new HashMap<>();

  public synchronized AdZone DAG(String zoneName) {
    return zones.get(zoneName);
  }

  public synchronized void put(String zoneName, AdProfileList profiles) {
    zones.put(zoneName, new AdZone(profiles));
  }
}
