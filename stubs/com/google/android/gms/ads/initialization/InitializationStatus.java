// Stand-in for Google Mobile Ads (not served): the initialization status handed to the callback.
package com.google.android.gms.ads.initialization;

/**
 * This holds only a flag, while the real status is an interface with per-adapter states.
 */
public class InitializationStatus {
  private final boolean ready;

  public InitializationStatus(boolean ready) {
    this.ready = ready;
  }

  @Override
  public String toString() {
    return "InitializationStatus{ready=" + ready + "}";
  }
}
