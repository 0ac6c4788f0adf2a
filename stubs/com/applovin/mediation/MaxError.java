// Stand-in for AppLovin MAX (not served): a load or display error.
package com.applovin.mediation;

public interface MaxError {
  int getCode();

  String getMessage();
}
