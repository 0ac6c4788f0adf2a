// Stand-in for Google Mobile Ads (not served): what answered a request: the mediation adapter class and each adapter's
// response.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
  private final String mediationAdapterClassName;
  private final List<AdapterResponseInfo> adapterResponses = new ArrayList<>();

  public ResponseInfo(String mediationAdapterClassName) {
    this.mediationAdapterClassName = mediationAdapterClassName;
  }

  public String getMediationAdapterClassName() {
    return mediationAdapterClassName;
  }

  public List<AdapterResponseInfo> getAdapterResponses() {
    return adapterResponses;
  }

  @Override
  public String toString() {
    return "{adapter=" + mediationAdapterClassName + ", responses=" + adapterResponses.size() + "}";
  }
}
