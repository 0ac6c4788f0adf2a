// Stand-in for Google Mobile Ads (not served): a native ad. The stand-in's ads are blank: empty headline, body and
// call to action, no advertiser and no media.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
  private final ResponseInfo responseInfo;
  private boolean destroyed;

  public NativeAd(ResponseInfo responseInfo) {
    this.responseInfo = responseInfo;
  }

  public String getHeadline() {
    return "";
  }

  public String getBody() {
    return "";
  }

  public String getAdvertiser() {
    return null;
  }

  public String getCallToAction() {
    return "";
  }

  public MediaContent getMediaContent() {
    return null;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  /**
   * Only flags it; the library also frees the ad.
   */
  public void destroy() {
    destroyed = true;
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
