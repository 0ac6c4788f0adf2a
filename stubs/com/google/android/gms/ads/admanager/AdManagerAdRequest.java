// Stand-in for Google Mobile Ads (not served): the Ad Manager request. A device is a test device when the MD5 of its
// Android id (upper-case hex) is among the request configuration's test device ids.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AdManagerAdRequest extends AdRequest {
  private AdManagerAdRequest(Builder builder) {
    super(builder);
  }

  public boolean isTestDevice(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (androidId == null) return false;
    try {
      byte[] md5 = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
      String hashed = String.format("%032X", new BigInteger(1, md5));
      return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(hashed);
    } catch (Exception e) {
      return false;
    }
  }

  public static class Builder extends AdRequest.Builder {
    @Override
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      super.addNetworkExtrasBundle(adapterClass, extras);
      return this;
    }

    @Override
    public Builder addKeyword(String keyword) {
      super.addKeyword(keyword);
      return this;
    }

    @Override
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(this);
    }
  }
}
