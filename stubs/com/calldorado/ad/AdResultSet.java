// Stand-in for the caller-ID SDK (not served): where an ad was loaded for.
package com.calldorado.ad;

public class AdResultSet {
  public enum LoadedFrom {
    CARD_LIST
  }
}
