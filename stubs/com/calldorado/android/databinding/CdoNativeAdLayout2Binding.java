// Stand-in for the caller-ID SDK library's generated binding of layout cdo_native_ad_layout_2.
package com.calldorado.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Looks up each view of the native ad layout by id and casts the root to NativeAdView. Unlike
 * generated data-binding classes, bind here does not check the view's layout tag, so a view from
 * another layout is not rejected with IllegalArgumentException.
 */
public class CdoNativeAdLayout2Binding extends ViewDataBinding {
  @NonNull
  public final Button nativeTemplate1CtaBtn;

  @NonNull
  public final TextView nativeTemplate1BodyTv;

  @NonNull
  public final MediaView nativeTemplate1Media;

  @NonNull
  public final TextView nativeTemplate1SponsoredTv;

  @NonNull
  public final TextView nativeTemplate1TitleTv;

  @NonNull
  public final TextView nativeTemplateDfpAttributionTv;

  @NonNull
  public final NativeAdView nativeTemplateRoot;

  @NonNull
  public final View nativeTemplateTopSpaceView;

  protected CdoNativeAdLayout2Binding(@NonNull View root) {
    super(root);
    this.nativeTemplate1CtaBtn = root.findViewById(R.id.native_template_1_cta_btn);
    this.nativeTemplate1BodyTv = root.findViewById(R.id.native_template_1_body_tv);
    this.nativeTemplate1Media = root.findViewById(R.id.native_template_1_media);
    this.nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template_1_sponsored_tv);
    this.nativeTemplate1TitleTv = root.findViewById(R.id.native_template_1_title_tv);
    this.nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
    this.nativeTemplateRoot = (NativeAdView) root;
    this.nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
  }

  @NonNull
  public static CdoNativeAdLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cdo_native_ad_layout_2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CdoNativeAdLayout2Binding bind(@NonNull View view) {
    return new CdoNativeAdLayout2Binding(view);
  }
}
