// Stand-in for AppLovin MAX (not served): the SDK settings: test device advertising ids and extra parameters.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinSdkSettings {
  private final List<String> testDeviceAdvertisingIds = new ArrayList<>();
  private final Map<String, String> extraParameters = new HashMap<>();

  public List<String> getTestDeviceAdvertisingIds() {
    return new ArrayList<>(testDeviceAdvertisingIds);
  }

  public void setTestDeviceAdvertisingIds(List<String> ids) {
    testDeviceAdvertisingIds.clear();
    if (ids != null) testDeviceAdvertisingIds.addAll(ids);
  }

  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public Map<String, String> getExtraParameters() {
    return new HashMap<>(extraParameters);
  }
}
