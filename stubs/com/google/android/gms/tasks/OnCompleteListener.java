// Stand-in for Google Play services Tasks (not served): the completion listener the app's
// Firebase Remote Config calls take.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
