// Stand-in for Google Mobile Ads (not served): one adapter's answer to a request.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
  private final String adapterClassName;
  private final AdError adError;

  public AdapterResponseInfo(String adapterClassName, AdError adError) {
    this.adapterClassName = adapterClassName;
    this.adError = adError;
  }

  public String getAdapterClassName() {
    return adapterClassName;
  }

  public AdError getAdError() {
    return adError;
  }
}
