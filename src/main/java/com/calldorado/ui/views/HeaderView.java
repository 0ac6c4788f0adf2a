/*
 * Builds a fixed-height horizontal header bar entirely in code: both constructors store mode flags
 * and a listener, then call init, which adds a left icon, a width-filling title and a trailing
 * settings icon in that order. The left slot depends on mode: an image named in manifest meta-data
 * (isCia), a logo decoded into the caller's ImageView (logo or search), or a back arrow (block
 * mode). The title text is chosen by mode too, with the host app name as the fallback. Back, icon
 * and debug taps go to IconBackListener, and settings taps go to the hosting activity.
 */
package com.calldorado.ui.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.LayoutMargins;
import app.ads.AppStrings;
import app.ads.Logger;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.blocking.BlockActivity;
import com.calldorado.configs.Configs;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.util.AppUtils;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.calldorado.util.xml.XMLAttributes;

public class HeaderView extends LinearLayout {
    /**
     ** This class is to generate header view.
     **/

    private static final String TAG = "HeaderView";
    /**
     * init reassigns this to its own argument; click handlers test it with instanceof, so only an
     * activity context lets the settings icon open settings.
     */
    Context mContext;
    private boolean isCia;
    private boolean isSearchSrc;
    private SvgFontView mMenuIcon, mSettingsIcon;
    private TextView mSave;
    private boolean manualSearch = false;
    private HeaderViewAttr headerViewAttr = new HeaderViewAttr();
    private IconBackListener iconBackListener;
    /**
     * Counts icon taps while debug mode is on; it is reset on every second tap, so between clicks
     * it only holds 0 or 1.
     */
    private int debugCounter = 0;
    /**
     * init calls equals on this value outside any try block, so it must be non-null; "b" shrinks
     * the logo and both "a" and "b" rebuild the settings icon.
     */
    private String acType;
    private boolean isBlockActivity, useGraduatedBackground;

    /**
     * Passes the caller's acType through but no title text, so in block mode this constructor
     * leaves the title with null text.
     */
    public HeaderView(Context mContext, AttributeSet attrs,
                      boolean mShowSaveText, boolean isCia, boolean isSearchSrc, boolean manualSearch, ImageView iconView, boolean useGraduatedBackground, boolean isBlock, String acType,
                      IconBackListener iconBackListener) {

        super(mContext, attrs);
        this.mContext = mContext;
        this.isCia = isCia;
        this.isSearchSrc = isSearchSrc;
        this.manualSearch = manualSearch;
        this.iconBackListener = iconBackListener;
        this.isBlockActivity = isBlock;
        this.acType = acType;

        this.useGraduatedBackground = true;

        init(mContext, mShowSaveText, iconView, null);


    }

    /**
     * Fixes acType to "a", so the logo always gets the full logoHeight square; titleText is shown
     * only in block mode.
     */
    public HeaderView(Context mContext, AttributeSet attrs,
                      boolean mShowSaveText, boolean isCia, boolean isSearchSrc, boolean manualSearch, ImageView iconView, boolean useGraduatedBackground, boolean isBlock, String text, String titleText,
                      IconBackListener iconBackListener) {

        super(mContext, attrs);
        this.acType = "a";
        this.mContext = mContext;
        this.isCia = isCia;
        this.isSearchSrc = isSearchSrc;
        this.manualSearch = manualSearch;
        this.iconBackListener = iconBackListener;
        this.isBlockActivity = isBlock;

        this.useGraduatedBackground = true;

        init(mContext, mShowSaveText, iconView, titleText);
    }

    private void init(Context context, boolean mShowSaveText, ImageView iconView, String titleText) {
        this.mContext = context;
        setTag(TAG);

        // Sizes are given in dp and converted to pixels once here, then shared by every child
        // layout below.
        int headerSize = CustomizationUtil.dpToPx(mContext, 48);
        int logoHeight = CustomizationUtil.dpToPx(mContext, 30);
        int titleGap = CustomizationUtil.dpToPx(mContext, 14);
        int edgeMargin = CustomizationUtil.dpToPx(mContext, 10);

        ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerSize);
        setLayoutParams(headerParams);

        // In the layout editor only the size is applied, which skips the application singleton,
        // package manager and resource lookups below.
        if (isInEditMode()) {
            return;
        }

        // The gradient runs left to right between the color scheme's start and end colors; the
        // other branch uses a fixed gray.
        if (useGraduatedBackground) {
            setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{CalldoradoApplication.getInstance(context).getColorScheme().getGradientStartColor(false), CalldoradoApplication.getInstance(context).getColorScheme().getGradientEndColor(false)}));
        } else {
            setBackgroundColor(Color.parseColor("#5b6775"));
        }


        final XMLAttributes xml = XMLAttributes.getInstance(getContext());

        // Stays null when no branch adds a left icon, such as block mode with isCia unset failing
        // both earlier tests.
        LayoutParams leftIconParams = null;
        // The three branches are checked in order and are exclusive: isCia wins even in block
        // mode, and block mode never shows the logo.
        if (isCia) {
            Logger.debug(TAG, "isCia ");

            ApplicationInfo app = null;
            try {
                app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The top-bar icon for this mode comes from the host manifest meta-data key below, not
            // from XMLAttributes. A manifest without meta-data gives no icon.
            Bundle bundle = app.metaData;
            String iconName = bundle == null ? null : bundle.getString("com.calldorado.icontopbarcia");

            if (iconName != null) {
                ImageView mIconCia = new ImageView(mContext);
                leftIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                leftIconParams.gravity = Gravity.CENTER_VERTICAL;
                int leftRightMarginFinal = CustomizationUtil.dpToPx(context, LayoutMargins.getHorizontalMargin());
                int topBottomMarginFinal = CustomizationUtil.dpToPx(context, LayoutMargins.getVerticalMargin());
                leftIconParams.setMargins(leftRightMarginFinal, topBottomMarginFinal, 0, topBottomMarginFinal);
                mIconCia.setPadding(0, 0, titleGap, 0);
                // getIdentifier resolves the meta-data name to a drawable id in the host package
                // at runtime; a name with no matching drawable yields 0.
                mIconCia.setImageResource(getResources().getIdentifier(iconName, "drawable", mContext.getPackageName()));
                addView(mIconCia, leftIconParams);
            }
        } else if (!isBlockActivity && (xml.isUseLogo() || isSearchSrc || manualSearch)) {
            Logger.debug(TAG, "xml.isUseLogo() ");


            try {
                Logger.debug(TAG, "use app icon");
                // A null array throws at .length and is caught below, leaving no logo; an empty
                // array decodes to no bitmap and the view is skipped at the length check.
                byte[] bitArray = AppUtils.getAppLogo(context);

                iconView.setImageBitmap(BitmapFactory.decodeByteArray(bitArray, 0, bitArray.length));

                // For "b" the square is 80% of logoHeight, truncated: a logoHeight of 45 px gives
                // (int) 36.0 = 36 px.
                if (acType.equals("b")) {
                    //exception for AC b

                    leftIconParams = new LayoutParams((int) (logoHeight * 0.8), (int) (logoHeight * 0.8));
                } else {
                    leftIconParams = new LayoutParams(logoHeight, logoHeight);
                }
                leftIconParams.gravity = Gravity.CENTER_VERTICAL;

                leftIconParams.setMargins(edgeMargin, 0, titleGap, 0);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                iconView.setContentDescription(AppStrings.getInstance(context).appIconDescription);
                // The view is added only for non-empty bytes, but iconView still receives the
                // click listener below either way.
                if (bitArray.length > 0) {
                    addView(iconView, leftIconParams);
                }
            } catch (NullPointerException e) {
                Logger.error(TAG, "app_icon bitmap is missing!");
            }
        } else if (isBlockActivity) {
            try {
                Logger.debug(TAG, "backarrow icon for blocking");

                // The back arrow forwards clicks to iconBackListener.onIconClicked, so the
                // listener must be non-null in block mode.
                SvgFontView mBackArrow = new SvgFontView(context, R.font.back_arrow);
                mBackArrow.setClickable(true);
                mBackArrow.setColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor(false));
                mBackArrow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iconBackListener.onIconClicked();
                    }
                });
                leftIconParams = new LayoutParams(logoHeight, logoHeight);
                leftIconParams.gravity = Gravity.CENTER_VERTICAL;
                leftIconParams.setMargins(CustomizationUtil.dpToPx(context, LayoutMargins.getHorizontalMargin()), 0, CustomizationUtil.dpToPx(context, LayoutMargins.getHorizontalMargin()), 0);

                addView(mBackArrow, leftIconParams);

            } catch (NullPointerException e) {
                Logger.error(TAG, "app_icon bitmap is missing!");
            }
        }

        // The configs are captured by the click handler and the debug flag is read on each click,
        // so turning debug mode on or off takes effect without rebuilding the header.
        Configs c = CalldoradoApplication.getInstance(context).getConfigs();

        // In debug mode a double tap on the icon triggers the debug callback
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are counted with no time limit, so any two taps fire onDebugTapped; while
                // debug mode is on, search-mode taps never reach onIconClicked.
                if (c.getDebugConfig().isDebugModeEnabled()) {
                    debugCounter++;
                    if (debugCounter == 2) {
                        debugCounter = 0;
                        iconBackListener.onDebugTapped();
                    }
                } else if (isSearchSrc) {
                    iconBackListener.onIconClicked();
                }
            }
        });

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Only logged: density is scaled by the 160 dpi baseline, so a density of 2.625 logs 420.
        int densityDpi = (int) (metrics.density * 160.0F);
        Logger.debug(TAG, "densityDpi " + densityDpi);
        Logger.debug(TAG, "metrics.density " + metrics.density);

        TextView mTitleText = new TextView(context);

        // Block mode shows the passed titleText; automatic search shows the localized search
        // title; otherwise the custom top bar text, or the host app name when that text is null.
        if (isBlockActivity) {
            mTitleText.setText(titleText);
        } else if (isSearchSrc && !manualSearch) {
            mTitleText.setText(AppStrings.getInstance(mContext).searchTitle);
        } else {
            String headerText = CalldoradoApplication.getInstance(context).getConfigs().getCustomizationConfig().getTopBarText();
            if (headerText != null) {
                // If setText throws for the custom text, the host app name is used instead.
                try {
                    mTitleText.setText(headerText);
                } catch (Exception e) {
                    Logger.error(TAG, "Failed to use custom top bar text. Reverting back to default.");
                    mTitleText.setText(AppUtils.getHostAppName(getContext()));
                }
            } else {
                mTitleText.setText(AppUtils.getHostAppName(getContext()));
            }
        }


        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setSingleLine();
        mTitleText.setTextColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor(false));
        mTitleText.setTypeface(null, headerViewAttr.getTextStyle());
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerViewAttr.getTextSize());
        mTitleText.setPadding(0, 0, 0, 0);
        // Zero width with weight 1 makes the title take all space left between the left icon and
        // the settings icon, ellipsized at the end on one line.
        LayoutParams mTitleTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F);
        mTitleTextParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mTitleText, mTitleTextParams);

        if (!isBlockActivity) { //so we dont show it in cba
            // This instance opens settings from either activity type, but for acType "a" or "b" it
            // is replaced further down before being added.
            mSettingsIcon = new SvgFontView(context, R.font.settings);

            mSettingsIcon.setClickable(true);
            mSettingsIcon.setColor(CalldoradoApplication.getInstance(context).getColorScheme().getSettingsIconColor(false));
            mSettingsIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof CallerIdActivity) {
                        ((CallerIdActivity) mContext).openSettings();
                    } else if (mContext instanceof BlockActivity) {
                        ((BlockActivity) mContext).openSettings();
                    }
                }
            });
        }

        mMenuIcon = new SvgFontView(context, R.font.settings);

        mMenuIcon.setClickable(true);

        // These params lay out the settings icon added at the end of init, centered with the edge
        // margin on its right.
        LayoutParams mMenuIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMenuIconParams.setMargins(0, 0, edgeMargin, 0);
        mMenuIconParams.gravity = Gravity.CENTER;

        if (mShowSaveText) {
            mSave = new TextView(getContext());
            mSave.setId(8000);
        }

        if (mSave != null && !mShowSaveText) {
            mSave.setVisibility(View.GONE);
        }

        mMenuIcon.setColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor(false));

        // For "a" or "b" a new settings icon replaces any built above; its color and click
        // listener are set again below on the new instance.
        if (acType.equals("a")) {
            mSettingsIcon = new SvgFontView(context, R.font.settings);
        } else if (acType.equals("b")) {
            mSettingsIcon = new SvgFontView(context, R.font.settings);
        }

        if (!isBlockActivity) { //so we dont show it in cba
            mSettingsIcon.setClickable(true);
            int settingsIconColor = CalldoradoApplication.getInstance(context).getColorScheme().getTextColor(false);
            try {
                // The catch falls back to the same text color if setting the color throws.
                mSettingsIcon.setColor(settingsIconColor);
            } catch (Exception e) {
                Logger.error(TAG, "Failed to parse custom topbar settings icon color. Reverting back to default.");
                mSettingsIcon.setColor(CalldoradoApplication.getInstance(context).getColorScheme().getTextColor(false));
            }
        }
        if (mSettingsIcon != null) {

            // This listener opens settings only when the context is a CallerIdActivity.
            mSettingsIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof CallerIdActivity) {
                        ((CallerIdActivity) mContext).openSettings();
                    }
                }
            });
        }

        // Hides the settings icon in isCia mode; mSettingsIcon is non-null here only when acType
        // is "a" or "b" or block mode is off.
        if (isCia) {
            mSettingsIcon.setVisibility(View.GONE);
        }

        if (!isBlockActivity) { //so we dont show it in cba
            ViewUtil.setSelectorOrRipple(context, mSettingsIcon, true);
        }
        ViewUtil.setSelectorOrRipple(context, mMenuIcon, true);

        // The settings icon is added only outside block mode and outside automatic search, so in
        // those modes the title runs to the right edge.
        if (!isBlockActivity && (!isSearchSrc || manualSearch)) {
            addView(mSettingsIcon, mMenuIconParams);
        }


    }

    /**
     * Hides both icons after construction; the null checks let it run whichever icons init
     * created.
     */
    public void addSettingsStyle() {

        if (mSettingsIcon != null)
            mSettingsIcon.setVisibility(View.GONE);
        if (mMenuIcon != null)
            mMenuIcon.setVisibility(View.GONE);
    }

    /**
     * Returns the same instance whose text style and size init applied to the title; later changes
     * do not restyle the title already built.
     */
    public HeaderViewAttr getHeaderViewAttr() {
        return headerViewAttr;
    }

    /**
     * onIconClicked fires from the back arrow or, in search mode without debug, from the logo;
     * onDebugTapped fires on every second logo tap in debug mode.
     */
    public interface IconBackListener {
        public void onIconClicked();

        public void onDebugTapped();
    }
}
