// Stand-in for Google Mobile Ads (not served): an ad request: network extras (one bundle per adapter class, a later
// bundle replacing an earlier one) and keywords.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
  public static final int ERROR_CODE_NO_FILL = 3;

  private final Map<Class<?>, Bundle> networkExtras;
  private final Set<String> keywords;

  protected AdRequest(Builder builder) {
    this.networkExtras = new HashMap<>(builder.networkExtras);
    this.keywords = new LinkedHashSet<>(builder.keywords);
  }

  public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  public Set<String> getKeywords() {
    return keywords;
  }

  public static class Builder {
    final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
    final Set<String> keywords = new LinkedHashSet<>();

    /**
     * This takes any class, but the real builder only takes mediation adapter classes
     * (MediationExtrasReceiver), so a call accepted here may not compile against the SDK.
     */
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      networkExtras.put(adapterClass, extras);
      return this;
    }

    public Builder addKeyword(String keyword) {
      keywords.add(keyword);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
