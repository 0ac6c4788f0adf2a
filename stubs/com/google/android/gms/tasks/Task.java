// Stand-in for Google Play services Tasks (not served): a task that is completed once, with a
// result or an exception, and tells its listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized TResult getResult() {
    if (!complete) throw new IllegalStateException("Task is not yet complete");
    // A failure throws IllegalStateException here; the library throws RuntimeExecutionException.
    if (exception != null) throw new IllegalStateException(exception);
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    mainHandler.post(() -> listener.onComplete(this));
    return this;
  }

  /** Completes the task with a result (used by the stand-ins that make tasks). */
  public void setResult(TResult value) {
    complete(value, null);
  }

  /** Completes the task with a failure (used by the stand-ins that make tasks). */
  public void setException(Exception e) {
    complete(null, e);
  }

  private void complete(TResult value, Exception e) {
    List<OnCompleteListener<TResult>> toCall;
    synchronized (this) {
      if (complete) throw new IllegalStateException("Task is already complete");
      complete = true;
      result = value;
      exception = e;
      toCall = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (OnCompleteListener<TResult> l : toCall) {
      mainHandler.post(() -> l.onComplete(this));
    }
  }
}
