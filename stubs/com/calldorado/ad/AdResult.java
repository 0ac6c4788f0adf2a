// Stand-in for the caller-ID SDK (not served): the result of an ad load: the error status it ended with (null while
// none). Its loaders are results themselves, as the SDK's listeners receive the loader.
package com.calldorado.ad;

public abstract class AdResult {
  public enum Status {
    ERROR_NO_FILL,
    ERROR_GENERIC
  }

  private Status status;

  public void notifyResult(Status status) {
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }
}
