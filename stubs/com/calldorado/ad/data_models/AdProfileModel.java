// Stand-in for the caller-ID SDK (not served): one ad profile of a zone's waterfall: provider, ad unit, zone and the
// switches the loaders read. The SDK reaches each value under an obfuscated and a plain name; each pair
// reads the one stored value.
package com.calldorado.ad.data_models;

import android.content.Context;

import com.calldorado.ad.AdResultSet;

public class AdProfileModel {
  private final String provider;
  private String adUnitId;
  private final String zone;
  private String adSize = "";
  private boolean testAds;
  private Boolean fillAllowed = Boolean.TRUE;
  private boolean debugOnFailure;
  private AdResultSet.LoadedFrom loadedFrom;
  private String result;

  public AdProfileModel(String provider, String adUnitId, String zone) {
    this.provider = provider;
    this.adUnitId = adUnitId;
    this.zone = zone;
  }

  // provider, e.g. "dfp", "facebook"
  public String szP() {
    return provider;
  }

  public String getProvider() {
    return provider;
  }

  // ad unit id
  public String DAG() {
    return adUnitId;
  }

  public void DAG(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getAdunitID() {
    return adUnitId;
  }

  // zone, the label every stat of this profile carries
  public String lA1() {
    return zone;
  }

  public String getStatsLabel() {
    return zone;
  }

  public String getTrackingTag() {
    return zone;
  }

  public String getZone() {
    return zone;
  }

  public String getPlacementName() {
    return zone;
  }

  // ad size, e.g. "300:250" or "MEDIUM_RECTANGLE"
  public String hSr() {
    return adSize;
  }

  public void setAdSize(String adSize) {
    this.adSize = adSize;
  }

  // test ads
  public boolean hSr(Context context) {
    return testAds;
  }

  public boolean useTestAds(Context context) {
    return testAds;
  }

  public boolean isTestAd(Context context) {
    return testAds;
  }

  public void setTestAds(boolean testAds) {
    this.testAds = testAds;
  }

  // may be filled; false forces a no-fill
  public boolean lMq() {
    return Boolean.TRUE.equals(fillAllowed);
  }

  public boolean shouldFill() {
    return lMq();
  }

  public boolean shouldLoad() {
    return lMq();
  }

  public Boolean isFillAllowed() {
    return fillAllowed;
  }

  public void setFillAllowed(Boolean fillAllowed) {
    this.fillAllowed = fillAllowed;
  }

  /** An ad unit id is well formed when it is not empty and holds no whitespace. */
  public boolean HnB() {
    return adUnitId != null && !adUnitId.isEmpty() && !adUnitId.matches(".*\\s.*");
  }

  // failures of this profile send the debug broadcast
  public boolean _cR() {
    return debugOnFailure;
  }

  public void setDebugOnFailure(boolean debugOnFailure) {
    this.debugOnFailure = debugOnFailure;
  }

  public AdResultSet.LoadedFrom getLoadedFrom() {
    return loadedFrom;
  }

  public AdResultSet.LoadedFrom nmA() {
    return loadedFrom;
  }

  public void setLoadedFrom(AdResultSet.LoadedFrom loadedFrom) {
    this.loadedFrom = loadedFrom;
  }

  // the outcome of the last load, e.g. "SUCCESS" or "Failed=..."
  public void qHQ(String result) {
    this.result = result;
  }

  public String getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "AdProfileModel{provider=" + provider + ", adUnitId=" + adUnitId + ", zone=" + zone + ", result=" + result + "}";
  }
}
