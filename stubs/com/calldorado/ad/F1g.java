// Stand-in for the caller-ID SDK (not served): the ad result under its obfuscated name; its status enum Qmq names the
// same statuses as AdResult.Status.
package com.calldorado.ad;

public abstract class F1g extends AdResult {
  public enum Qmq {
    ERROR_NO_FILL,
    ERROR_GENERIC
  }
}
