// Stand-in for Firebase Remote Config's failure type (not served): the error a failed fetch holds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
  public FirebaseRemoteConfigException(String message) {
    super(message);
  }
}
