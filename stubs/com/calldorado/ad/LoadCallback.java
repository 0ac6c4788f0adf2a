// Stand-in for the caller-ID SDK (not served): the listener a loader reports its load to. The loaders call it under
// several names (onLoaded / hSr() / onLoadSuccess / onAdLoaded and the failure forms); each pair is
// one call. It keeps the outcome and passes it to the listener the SDK's waterfall sets.
package com.calldorado.ad;

public class LoadCallback {
  public interface Listener {
    void onLoaded();

    void onFailed(String reason);

    default void onClicked() {}
  }

  private Listener listener;
  private boolean loaded;
  private String failure;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  /** The reason of the last failure, or null when the last load succeeded or none ended yet. */
  public String getFailure() {
    return failure;
  }

  public void onLoaded() {
    loaded = true;
    failure = null;
    if (listener != null) listener.onLoaded();
  }

  public void onFailed(String reason) {
    loaded = false;
    failure = reason == null ? "" : reason;
    if (listener != null) listener.onFailed(reason);
  }

  public void onClicked() {
    if (listener != null) listener.onClicked();
  }

  public void hSr() {
    onLoaded();
  }

  public void hSr(String reason) {
    onFailed(reason);
  }

  public void onLoadSuccess() {
    onLoaded();
  }

  public void onLoadFailed(String reason) {
    onFailed(reason);
  }

  public void onAdLoaded() {
    onLoaded();
  }

  public void onAdFailed(String reason) {
    onFailed(reason);
  }
}
