// Stand-in for the caller-ID SDK's process-wide state holder (com.calldorado.CalldoradoApplication),
// written from the callers in app.ads and com.calldorado: one instance per application context,
// holding the configs, the state of the current call, the colours and the number map.
package com.calldorado;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.calldorado.ad.data_models.AdConfigHolder;
import com.calldorado.configs.Configs;
import com.calldorado.ui.data_models.ColorCustomization;

import app.ads.AdTargetingInfo;
import app.ads.NumberMapStore;

public class CalldoradoApplication {

    /** Action of the local broadcast sent by hSr(Context, String). */
    public static final String ACTION_SDK_EVENT = "com.calldorado.SDK_EVENT";
    public static final String EXTRA_EVENT = "event";

    private static CalldoradoApplication instance;

    private final Context context;
    private final Configs configs;
    private final CallInfo callInfo = new CallInfo();
    private final ColorScheme colorScheme = new ColorScheme();
    private final ColorCustomization colorCustomization;
    private NumberMapStore numberMapStore;
    private final AdConfigHolder adConfig = new AdConfigHolder();
    private final AdTargetingInfo targetingInfo = new AdTargetingInfo();

    private CalldoradoApplication(Context context) {
        this.context = context;
        this.configs = new Configs(context);
        this.colorCustomization = new ColorCustomization(colorScheme);
    }

    /** The instance for this application; a new application (a new process or test) gets a new one. */
    public static synchronized CalldoradoApplication getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new CalldoradoApplication(app);
        }
        return instance;
    }

    public static CalldoradoApplication DAG(Context context) {
        return getInstance(context);
    }

    /** Tells the SDK's own receivers about an event, as a broadcast inside this package. */
    public static void hSr(Context context, String event) {
        Intent intent = new Intent(ACTION_SDK_EVENT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        context.sendBroadcast(intent);
    }

    public Context getContext() {
        return context;
    }

    /** The received ad configuration: the ad zones with their profiles. */
    public AdConfigHolder hSr() {
        return adConfig;
    }

    /** The custom targeting sent with DFP requests. */
    public AdTargetingInfo TLj() {
        return targetingInfo;
    }

    /** Whether ad requests must ask for non-personalized ads (when no consent was given). */
    public boolean shouldUseNpa() {
        return configs.getPrivacyConfig().isNpaRequired();
    }

    public boolean ny6() {
        return shouldUseNpa();
    }

    public Configs getConfigs() {
        return configs;
    }

    public Configs RI9() {
        return configs;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public CallInfo HnB() {
        return callInfo;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public ColorCustomization HU2() {
        return colorCustomization;
    }

    public ColorCustomization getColorCustomization() {
        return colorCustomization;
    }

    public synchronized NumberMapStore getNumberMapStore() {
        if (numberMapStore == null) {
            numberMapStore = new NumberMapStore(context, configs);
        }
        return numberMapStore;
    }

    /** The call in progress (or the last one): number, caller name, screen state, muted. */
    public static class CallInfo {
        private String phoneNumber;
        private String callerName;
        private int screenState;
        private boolean muted;

        public String getPhoneNumber() { return phoneNumber; }
        public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
        /** Name of the caller, as stored for the current call. */
        public String Qmq() { return callerName; }
        public void setCallerName(String name) { callerName = name; }
        /** 0 when no caller-ID screen is showing, so one may be started. */
        public int A_G() { return screenState; }
        public void setScreenState(int state) { screenState = state; }
        public boolean isMuted() { return muted; }
        public void F1g(boolean muted) { this.muted = muted; }
    }

    /**
     * Colours of the SDK screens. Calldorado.setCustomColors fills them from the host app's
     * colour elements; the defaults are a dark-blue header with white text. The boolean argument
     * asks for the colour on a dark (true) or light (false) background.
     */
    public static class ColorScheme {
        int navigationColor = Color.parseColor("#1565C0");
        int mainTextColor = Color.WHITE;
        int accentColor = Color.parseColor("#FFB300");
        int featureBgColor = Color.parseColor("#ECEFF1");

        public int getGradientStartColor(boolean dark) { return navigationColor; }
        public int getGradientEndColor(boolean dark) { return darker(navigationColor); }
        public int getTextColor(boolean dark) { return mainTextColor; }
        public int getSettingsIconColor(boolean dark) { return mainTextColor; }
        public int getAccentColor(boolean dark) { return accentColor; }
        public int getFeatureBgColor() { return featureBgColor; }
        public void setNavigationColor(int color) { navigationColor = color; }
        public void setMainTextColor(int color) { mainTextColor = color; }
        public void setAccentColor(int color) { accentColor = color; }
        public void setFeatureBgColor(int color) { featureBgColor = color; }

        private static int darker(int color) {
            return Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
        }
    }
}
