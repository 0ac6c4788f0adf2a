// Stand-in for the caller-ID SDK (not served): one ad zone (placement) of the SDK's ad configuration: its ordered
// ad profiles.
package com.calldorado.ad.data_models;

public class AdZone {
  private final AdProfileList profiles;

  public AdZone(AdProfileList profiles) {
    this.profiles = profiles;
  }

  public AdProfileList hSr() {
    return profiles;
  }
}
