/*
 * Builds a horizontal row of equal-width icon buttons, one for each MenuItem, where each button
 * passes its click to a QuickActionListener. The constructor stores the caller's state and then
 * calls setView, which creates the buttons; setSpamIcons runs setView again on the same state. The
 * isSpam flag picks the background colours and icon tints. The block button is dimmed when the
 * current call's number is already a key in the number map store. A custom item is wrapped in its
 * own layout instead of an icon button.
 */
package com.calldorado.ui.views.quick_action;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.LayoutMargins;
import app.ads.Logger;
import internal.MenuItem;
import app.ads.NumberMapStore;
import internal.PackageChecks;
import internal.ViewAlphaUtil;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.configs.Configs;
import com.calldorado.search.Search;
import com.calldorado.stats.AutoGenStats;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A LinearLayout whose children are the buttons made by setView, in the same order as the menu
 * list passed to the constructor.
 */
public class QuickActionView extends LinearLayout
{
    private static final String TAG = "QuickActionView";

    /**
     * Button ids compared against MenuItem.getId() in setView; any id outside these values gets a
     * blank button with no icon or listener.
     */
    public static final int MENU_CALL         = 0;
    public static final int MENU_SMS          = 1;
    public static final int MENU_SAVE         = 2;
    public static final int MENU_EDIT         = 3;
    public static final int MENU_BLOCK        = 4;
    public static final int MENU_WIC_SMS      = 5;
    public static final int MENU_WIC_MUTE     = 6;
    public static final int MENU_WIC_REMINDER = 7;
    public static final int MENU_WIC_HANGUP   = 8;

    public static final int MENU_WIC_RECORD   = 9;

    /**
     * The only id that adds the item's own custom view instead of an icon button.
     */
    public static final int MENU_WIC_CUSTOM   = 10;
    /**
     * Reassigned on every pass of the setView loop, so once setView returns it refers to the
     * button built for the last menu item. The click lambdas that read this field see that last
     * value, not the button they belong to.
     */
    private SvgFontView svgFontView;
    /**
     * Private copy of the caller's list, filled in init, so that later adds or removals on the
     * caller's list do not change the buttons built by setSpamIcons.
     */
    private ArrayList<MenuItem> menuList = new ArrayList<>();
    private boolean isSpam = false;
    private QuickActionListener quickActionListener;
    private Context context;
    private boolean isNativeActionAdded = false;
    private Configs cfg;
    private Search search;
    private boolean shouldShowRecordIcon = false;
    /**
     * Holds the record button so its click lambda can recolour it and disable it after the shared
     * svgFontView field has moved on to later items.
     */
    private SvgFontView recordingFontView;
    /**
     * Built only the first time a custom item is seen and kept afterwards, so a rebuild reuses the
     * same wrapper rather than creating a new one.
     */
    private LinearLayout customViewLayout;

    /**
     * All state must be passed in here, because init reads it before setView builds any button and
     * no other public method supplies it.
     */
    public QuickActionView(Context context, ArrayList<MenuItem> menuItemList,
                           QuickActionListener quickActionListener, boolean isSpam,
                           Search search, boolean shouldShowRecordIcon)
    {
        super(context);
        init(context, menuItemList, search, quickActionListener, isSpam, shouldShowRecordIcon);
    }

    /**
     * The fields must be stored before setView runs, because the loop and every click lambda read
     * the fields, not these parameters.
     */
    private void init(Context context, ArrayList<MenuItem> menuItemList, Search search,
                      QuickActionListener quickActionListener, boolean isSpam,
                      boolean shouldShowRecordIcon)
    {
        this.context = context;
        this.quickActionListener = quickActionListener;
        this.isSpam = isSpam;
        this.search = search;
        this.shouldShowRecordIcon = shouldShowRecordIcon;
        // The row is 2 dp taller than each button, which setView sizes at the plain quick action
        // height. With a height of 50 dp, for example, the row is 52 dp and a 2 dp strip of the
        // row background stays visible.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                CustomizationUtil.convertDpToPixel(
                        LayoutMargins.getQuickActionHeight() + 2, context)));
        setOrientation(HORIZONTAL);


        // The row background is set only here, so setSpamIcons later changes the buttons but not
        // this colour.
        if(isSpam)
        {
            setBackgroundColor(Color.parseColor("#AA000000"));
        }
        else
        {
            setBackgroundColor(Color.parseColor("#d4dce4"));
        }

        // Clearing first keeps the copy free of duplicates if init ever runs again. A null list
        // makes addAll throw a NullPointerException.
        menuList.clear();
        menuList.addAll(menuItemList);

        cfg = CalldoradoApplication.getInstance(context).getConfigs();
        // Buttons are built last, after the listener, flags, search and configs are all set.
        setView();
    }

    /**
     * Adds children without removing old ones, so any caller that runs it again must call
     * removeAllViews first, as setSpamIcons does.
     */
    private void setView()
    {
        for (MenuItem item : menuList)
        {
            // A new button is made even for a custom item, although that button is then never
            // added to the row.
            svgFontView = new SvgFontView(context);
            // A width of 0 with weight 1 splits the row evenly: four items each get a quarter of
            // the width. These params are also reused by the custom wrapper.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    CustomizationUtil
                            .convertDpToPixel(
                                    LayoutMargins.getQuickActionHeight(), context), 1f);
            svgFontView.setLayoutParams(params);
            svgFontView.setClickable(true);
            // The tag stores the item id so that code holding only the view can tell which action
            // it is.
            svgFontView.setTag(item.getId());
            svgFontView.setSize(30);
            svgFontView.setGravity(Gravity.CENTER);
            // The pressed selector uses the same base colour as the row, with alpha adjusted by
            // 0.8, so a press shows as a tint of the current background.
            if(isSpam)
            {
                ViewUtil.setBackground(svgFontView, ViewUtil
                        .setSelector(ViewUtil.adjustAlpha(Color
                                .parseColor("#AA000000"), 0.8f), 0));
            }else{
                ViewUtil.setBackground(svgFontView, ViewUtil
                        .setSelector(ViewUtil.adjustAlpha(Color
                                .parseColor("#d4dce4"), 0.8f), 0));

            }

            Logger.debug("QAV", "setView() isSpam = " + isSpam);

            switch (item.getId())
            {
                case MENU_CALL:

                    svgFontView.setIcon(context, R.font.call);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.callNumber();
                        }
                    });

                    // In spam mode the tint depends on PackageChecks: a listed package keeps the
                    // fixed dark grey used outside spam mode, and any other package gets the
                    // scheme's accent colour. The same choice is repeated in each case below
                    // except hangup, record and custom.
                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }

                    break;

                case MENU_SMS:
                    svgFontView.setIcon(context, R.font.wic_message);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.sendSms();
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }

                    break;

                // The clicked view is passed on so the listener can change this button directly,
                // for example after the contact is saved.
                case MENU_SAVE:
                    svgFontView.setIcon(context, R.font.aftercall_save);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.saveContact((SvgFontView) v);
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }
                    break;

                case MENU_EDIT:
                    svgFontView.setIcon(context, R.font.aftercall_edit);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.editContact();
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }
                    break;

                case MENU_BLOCK:
                    svgFontView.setIcon(context,R.font.wic_block);
                    svgFontView.setOnClickListener((v) ->
                    {
                        // This null check reads the shared field, which by click time holds the
                        // last button built; the view passed on is the one actually clicked.
                        if (quickActionListener != null && svgFontView != null)
                        {
                            quickActionListener.blockNumber((SvgFontView) v);
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }

                    // Whether the number is blocked is worked out once, while the button is built.
                    // Later changes to the map have no effect until setView runs again.
                    NumberMapStore numberMapStore =
                            CalldoradoApplication
                                    .getInstance(context)
                                    .getNumberMapStore();

                    boolean isBlocked;

                    // With a search result, the number is first run through
                    // TelephonyUtil.getPhoneNo so the lookup uses the same form as the map keys.
                    // Without one, the raw phone number from the call info is looked up as is.
                    if (search != null)
                    {
                        HashMap<String, String> numberMap = numberMapStore.getNumberMap();
                        isBlocked = numberMap
                                .containsKey(
                                        TelephonyUtil.getPhoneNo(
                                                context,
                                                CalldoradoApplication
                                                        .getInstance(context)
                                                        .getCallInfo()
                                                        .getPhoneNumber(),
                                                search,
                                                null,
                                                false));
                    }
                    else
                    {
                        isBlocked = numberMapStore
                                .getNumberMap()
                                .containsKey(
                                        CalldoradoApplication
                                                .getInstance(context)
                                                .getCallInfo()
                                                .getPhoneNumber());
                    }

                    // The alpha is set in both branches below, so every block button ends with an
                    // explicit value: 0.5 when the number is blocked, 1.0 when it is not.
                    Logger.debug(TAG, "isBlocked = " + isBlocked + ",        phoneNo = "
                            + CalldoradoApplication.getInstance(context).getCallInfo().getPhoneNumber());
                    // A number that is already blocked gets a dimmed block icon
                    if (isBlocked)
                    {
                        ViewAlphaUtil.setViewAlpha(svgFontView, 0.5f);
                    }
                    else
                    {
                        ViewAlphaUtil.setViewAlpha(svgFontView, 1.0f);
                    }

                    break;

                case MENU_WIC_SMS:
                    svgFontView.setIcon(context, R.font.wic_message);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.sendSms();
                            // The click stat is sent only when a listener exists, and only after
                            // the listener has handled the click.
                            StatsReceiver.broadCastWicClickEvent(
                                    context,
                                    AutoGenStats.WIC_CLICK_SMS);
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }
                    break;

                case MENU_WIC_MUTE:
                    svgFontView.setIcon(context, R.font.wic_mute);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.silenceCall();
                            StatsReceiver.broadCastWicClickEvent(
                                    context,
                                    AutoGenStats.WIC_CLICK_SILENT);
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }
                    break;

                case MENU_WIC_REMINDER:
                    svgFontView.setIcon(context, R.font.wic_reminder);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.setReminder();
                        }
                    });

                    if(isSpam)
                    {
                        if (PackageChecks.isPackageListed(context.getPackageName()))
                        {
                            svgFontView.setTextColor(Color.parseColor("#44444f"));
                        }
                        else
                        {
                            svgFontView.setTextColor(
                                    CalldoradoApplication
                                            .getInstance(context)
                                            .getColorScheme()
                                            .getAccentColor(true));
                        }
                    }else{
                        svgFontView.setTextColor(Color.parseColor("#44444f"));
                    }
                    break;

                case MENU_WIC_HANGUP:
                    svgFontView.setIcon(context, R.font.wic_end_call);
                    svgFontView.setOnClickListener((v) ->
                    {
                        if (quickActionListener != null)
                        {
                            quickActionListener.endCall();
                        }
                    });

                    // Hangup is always red, whether or not the row is in spam mode.
                    svgFontView.setTextColor(Color.RED);

                    break;

                case MENU_WIC_RECORD:
                    // Stored before the flag check, so the field is set even when the icon is
                    // hidden.
                    recordingFontView = svgFontView;
                    // When the flag is false the button keeps no icon and no listener. It is still
                    // clickable, bound and added, so it takes up an empty slot in the row.
                    if(shouldShowRecordIcon)
                    {
                        Logger.debug(TAG, "Clicked record icon");
                        svgFontView.setIcon(context, R.font.native_recorder);

                        svgFontView.setOnClickListener((v) ->
                        {
                            // Recolouring and disabling the button before calling the listener
                            // means a second tap cannot trigger the record action again.
                            recordingFontView.setTextColor(Color.parseColor("#6CF70E"));
                            recordingFontView.setClickable(false);
                            if (quickActionListener != null)
                            {
                                quickActionListener.onRecordClicked();
                            }
                        });
                    }
                    break;

                case MENU_WIC_CUSTOM:
                    // On a rebuild the existing wrapper is reused. removeAllViews has already
                    // detached it, so it can be added to the row again.
                    if (customViewLayout == null)
                    {
                        int customViewPadding = CustomizationUtil
                                .convertDpToPixel(5, context);
                        customViewLayout = new LinearLayout(context);
                        customViewLayout.setGravity(Gravity.CENTER);
                        customViewLayout.setPadding(
                                customViewPadding, customViewPadding, customViewPadding, customViewPadding);
                        // Gives the wrapper the same weighted slot as an icon button, with 5 dp of
                        // padding on each side around the custom view.
                        customViewLayout.setLayoutParams(params);
                        customViewLayout.addView(item.getCustomView());
                    }
                    break;

                default:
                    break;
            }

            // The custom wrapper goes in place of the icon button. Every other id, including
            // unknown ones, adds the button even if it has no icon.
            if (item.getId() == MENU_WIC_CUSTOM)
            {
                addView(customViewLayout);
            }
            else
            {
                // bindView is called only after the icon, tint and listener are set, so it
                // receives the fully configured button.
                item.bindView(svgFontView);

                ViewUtil.setSelectorOrRipple(context, svgFontView, true);

                addView(svgFontView);
            }
        }
    }

    /**
     * Returns the button built on the last pass of setView. When the last item is custom, that
     * button is not in the row.
     */
    public SvgFontView getSvgFontView()
    {
        return svgFontView;
    }

    /**
     * Changes only the flag. Existing buttons and the row background stay as they are until
     * setView runs again, for example through setSpamIcons.
     */
    public void setIsSpam(boolean spam)
    {
        isSpam = spam;
    }

    /**
     * Switches the buttons to spam styling by rebuilding them all from the stored menu list.
     */
    public void setSpamIcons()
    {
        isSpam = true;
        // The old buttons must be removed before setView, which only appends; otherwise every item
        // would appear twice.
        removeAllViews();
        setView();
    }

    /**
     * Each method matches one button's click. Nothing is called when no listener was passed to the
     * constructor.
     */
    public interface QuickActionListener
    {
        void silenceCall();

        void editContact();

        /**
         * Receives the clicked save button so the listener can update its look; blockNumber
         * receives the clicked block button in the same way.
         */
        void saveContact(View saveButton);

        void onRecordClicked();

        void sendSms();

        void setReminder();

        void callNumber();

        void blockNumber(View blockButton);

        void endCall();
    }


}
