/*
 * Builds a native ad card entirely in code and fills it from an AdMob NativeAd. initViews creates
 * the NativeAdView and nests a layout in it: an "Ad" label and headline across the top, a
 * call-to-action button pinned to the bottom and a MediaView centered between them. populateAd
 * must run after initViews, because it registers those three views with the NativeAdView, shortens
 * the headline, sets the button text and only then binds the ad.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.ad.providers.dfp.SingleLineTextView;
import com.calldorado.android.R;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native AdMob ad view built around a {@link NativeAdView}.
 */
public class NativeAdCardView extends AdViewBase {

    private static final String TAG = "eqa";
    /**
     * ctaButton, headlineView and mediaView are created in initViews and kept so populateAd can
     * register them as the ad's asset views.
     */
    private Button ctaButton;
    private SingleLineTextView headlineView;
    private MediaView mediaView;

    
    /**
     * Size text given by the caller; null or empty leaves the ad 250 dp tall, otherwise
     * AdSizeParser supplies the height.
     */
    private String adSize;

    public NativeAdCardView(Context context, String adSize) {
        super(context);
        this.adSize = adSize;
        Logger.log(TAG, "adSize = " + adSize);
    }

    @Override
    protected void initViews() {

        Logger.log(TAG, "initViews()");

        // Root of the card, stretched to the parent width and sized to its content, sharing the
        // grey background with the media area.
        RelativeLayout rlMainView = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpMainView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpMainView.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlMainView.setLayoutParams(lpMainView);
        rlMainView.setBackgroundColor(Color.parseColor("#F5F4F4"));
        // nativeAdView is inherited and created anew on each initViews call; populateAd works on
        // this instance.
        nativeAdView = new NativeAdView(context);

        int expectedAdHeight = 250;
        if (adSize != null && !adSize.isEmpty()) {
            // The parsed height is treated as dp and replaces the 250 default only when adSize has
            // text.
            expectedAdHeight = AdSizeParser.parseHeight(adSize);
        }

        // Only the NativeAdView gets this fixed height; the nested layouts fill or wrap inside it.
        nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CustomizationUtil.convertDpToPixel(expectedAdHeight, context)));

        /***************************Build header - Start*************************************/
        RelativeLayout.LayoutParams lpHeader = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeader.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout rlHeader = new RelativeLayout(context);
        rlHeader.setLayoutParams(lpHeader);
        rlHeader.setPadding(CustomizationUtil.dpToPx(context, 8), 0, CustomizationUtil.dpToPx(context, 8), 0);
        // The header needs an id because the media container is placed BELOW it by id.
        ViewUtil.setId(rlHeader);
        TextView adText = new TextView(context);
        ViewUtil.setId(adText);
        RelativeLayout.LayoutParams lpAdText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The Ad label is pinned left and the headline is centred, both in the one header row.
        lpAdText.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adText.setLayoutParams(lpAdText);
        adText.setText("Ad");
        adText.setTextColor(Color.parseColor("#44444f"));
        adText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rlHeader.addView(adText);

        RelativeLayout.LayoutParams lpHeadlineView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpHeadlineView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headlineView = new SingleLineTextView(context);
        ViewUtil.setId(headlineView);

        if (headlineView != null) {
            headlineView.setGravity(Gravity.CENTER_HORIZONTAL);
            headlineView.setLayoutParams(lpHeadlineView);
            headlineView.setTextColor(Color.parseColor("#44444f"));
            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            headlineView.setTypeface(null, Typeface.BOLD);
            // Single-line text keeps the header one row tall; populateAd also cuts headlines to 30
            // characters.
            headlineView.setSingleLine(true);
            rlHeader.addView(headlineView);
        }
        rlMainView.addView(rlHeader);


        /***************************Build header - End*************************************/

        /***************************Build action - Start*************************************/
        RelativeLayout.LayoutParams lpButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.dpToPx(context, 28));

        RelativeLayout.LayoutParams lpButtonContainer = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of the root; its id anchors the media container ABOVE it.
        lpButtonContainer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setLayoutParams(lpButtonContainer);
        ViewUtil.setId(buttonLayout);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The 34 dp side padding narrows the button, which takes the full remaining width at 28 dp
        // tall.
        buttonLayout.setPadding(CustomizationUtil.dpToPx(context, 34), CustomizationUtil.convertDpToPixel(4, context), CustomizationUtil.dpToPx(context, 34), CustomizationUtil.convertDpToPixel(4, context));

        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ctaButton = new Button(context);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextSize(12f);

        ctaButton.setTypeface(null, Typeface.BOLD);
        ctaButton.setPadding(CustomizationUtil.dpToPx(context, 5), CustomizationUtil.dpToPx(context, 5), CustomizationUtil.dpToPx(context, 5), CustomizationUtil.dpToPx(context, 5));

        ctaButton.setTextColor(Color.WHITE);
        // This text is a placeholder until populateAd registers the call-to-action view with the
        // ad and sets the ad's own call-to-action text.
        ctaButton.setText(AppStrings.getStrings(context).readMore);
        ctaButton.setLines(1);
        ctaButton.setBackgroundResource(R.drawable.cdo_button_round);
        buttonLayout.addView(ctaButton, lpButton);

        rlMainView.addView(buttonLayout);
        /***************************Build action - End*************************************/


        RelativeLayout.LayoutParams lpMediaContainer;

        /***************************Build Main image - Start*************************************/

        lpMediaContainer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The BELOW and ABOVE rules together place the media area between header and button, so
        // both ids must already be set, as they are above.
        lpMediaContainer.addRule(RelativeLayout.BELOW, rlHeader.getId());
        lpMediaContainer.addRule(RelativeLayout.ABOVE, buttonLayout.getId());

        LinearLayout mediaContainer = new LinearLayout(context);
        mediaContainer.setGravity(Gravity.CENTER);
        mediaContainer.setBackgroundColor(Color.parseColor("#F5F4F4"));
        mediaContainer.setLayoutParams(lpMediaContainer);

        //Our main image

        mediaView = new MediaView(context);
        // The MediaView wraps its content and is centred in the container, which fills the space
        // left between header and button.
        LinearLayout.LayoutParams lpMediaView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpMediaView.gravity = Gravity.CENTER;
        mediaView.setLayoutParams(lpMediaView);
        mediaView.setBackgroundColor(Color.parseColor("#F5F4F4"));
        mediaContainer.addView(mediaView);
        ViewUtil.setId(mediaView);

        /***************************Build Main image - End*************************************/

        rlMainView.addView(mediaContainer);

        // The whole layout becomes the single child of the NativeAdView, so the registered asset
        // views sit inside it.
        nativeAdView.addView(rlMainView);
    }


    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     */
    @Override
    protected void populateAd(NativeAd nativeAd) {
        Logger.log(TAG, "populateAd  headline = " + nativeAd.getHeadline() + ",    body = " + nativeAd.getBody());

        // The asset views are registered before any text is set, because the headline text is
        // written through getHeadlineView below.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setMediaView(mediaView);

        String cardName = nativeAd.getHeadline();
        // Headlines over 30 characters keep the first 30 plus two dots: a 40-character headline
        // becomes 32 characters, one of exactly 30 is kept whole, and null passes through.
        if (cardName != null && cardName.length() > 30) {
            cardName = cardName.substring(0, 30) + "..";
        }

        ((TextView) nativeAdView.getHeadlineView()).setText(cardName);
        ctaButton.setText(nativeAd.getCallToAction());
         

        // Binding comes last, after every asset view and its text are in place, so the ad is bound
        // to the finished views.
        nativeAdView.setNativeAd(nativeAd);

        // Requests a redraw so the new texts and media appear.
        nativeAdView.invalidate();
    }
}
