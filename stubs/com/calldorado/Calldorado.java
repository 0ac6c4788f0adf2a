// Stand-in for the caller-ID SDK's public entry point (com.calldorado.Calldorado), written from its
// callers in the app and in app.ads: start, colours, accepted conditions, the settings screen,
// the custom view the after-call screen hosts, and number splitting.
package com.calldorado;

import android.content.Context;
import android.content.Intent;

import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.TelephonyUtil;

import java.util.Map;

public class Calldorado {

    public enum ColorElement {
        NavigationColor, MainTextColor, TabIconButtonTextColor, FeatureBgColor
    }

    public enum Condition {
        EULA, PRIVACY_POLICY
    }

    private static CalldoradoCustomView aftercallCustomView;

    /** Starts the SDK for this application: its state and configs are ready afterwards. */
    public static void start(Context context) {
        CalldoradoApplication.getInstance(context);
    }

    /** The host app's colours for the SDK screens. */
    public static void setCustomColors(Context context, Map<ColorElement, Integer> colors) {
        CalldoradoApplication.ColorScheme scheme = CalldoradoApplication.getInstance(context).getColorScheme();
        for (Map.Entry<ColorElement, Integer> entry : colors.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            switch (entry.getKey()) {
                case NavigationColor:
                    scheme.setNavigationColor(entry.getValue());
                    break;
                case MainTextColor:
                    scheme.setMainTextColor(entry.getValue());
                    break;
                case TabIconButtonTextColor:
                    scheme.setAccentColor(entry.getValue());
                    break;
                case FeatureBgColor:
                    scheme.setFeatureBgColor(entry.getValue());
                    break;
            }
        }
    }

    /** Records which conditions the user accepted; the client config's consent status reads them. */
    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
        com.calldorado.configs.Configs.Client client = CalldoradoApplication.getInstance(context).getConfigs().getClientConfig();
        for (Map.Entry<Condition, Boolean> entry : conditions.entrySet()) {
            boolean accepted = Boolean.TRUE.equals(entry.getValue());
            client.setConditionAccepted(entry.getKey() == Condition.EULA ? "eula" : "privacy", accepted);
        }
    }

    /** Opens the SDK's settings screen. */
    public static void createSettingsActivity(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The host app's view that the after-call screen shows. */
    public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
    }

    public static CalldoradoCustomView getAftercallCustomView() {
        return aftercallCustomView;
    }

    /** [0] the number without its country code, [1] the country code ("" when none is given). */
    public static String[] getSplitNumber(Context context, String number) {
        return TelephonyUtil.splitPhoneNumber(context, number);
    }
}
