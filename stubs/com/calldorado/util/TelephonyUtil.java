// Stand-in for the caller-ID SDK's phone-number helpers (com.calldorado.util.TelephonyUtil),
// written from the callers in app.ads and com.calldorado. Country calling codes come from
// libphonenumber; the SIM country from the TelephonyManager.
package com.calldorado.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calldorado.search.Search;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class TelephonyUtil {

    /** The SIM's country: its ISO code and its name. */
    public static class SimCountry {
        private final String iso;
        private final String name;

        SimCountry(String iso, String name) {
            this.iso = iso;
            this.name = name;
        }

        public String getIso() { return iso; }

        /** The country's name (in English), as a geocoder can look it up. */
        public String Qmq() { return name; }
    }

    /**
     * A number the network did not give: none at all, or the presentation markers Android uses for
     * private, unknown and payphone callers.
     */
    public static boolean isHiddenPhone(String number) {
        if (number == null) {
            return true;
        }
        String n = number.trim();
        return n.isEmpty() || n.equals("-1") || n.equals("-2") || n.equals("-3")
                || n.equalsIgnoreCase("private") || n.equalsIgnoreCase("unknown")
                || n.equalsIgnoreCase("anonymous");
    }

    /**
     * [0] the number without its country code, [1] the country code. A number in international
     * form ("+cc..." or "00cc...") is split by libphonenumber; any other number keeps its digits
     * and gets an empty code.
     */
    public static String[] splitPhoneNumber(Context context, String number) {
        if (number == null) {
            return new String[]{"", ""};
        }
        String dialable = number.replaceAll("[^+0-9]", "");
        if (dialable.startsWith("00")) {
            dialable = "+" + dialable.substring(2);
        }
        if (dialable.startsWith("+")) {
            try {
                Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(dialable, null);
                return new String[]{PhoneNumberUtil.getInstance().getNationalSignificantNumber(parsed),
                        String.valueOf(parsed.getCountryCode())};
            } catch (NumberParseException e) {
                return new String[]{dialable.substring(1), ""};
            }
        }
        return new String[]{dialable, ""};
    }

    /** The calling code of a country ("44" for "gb"), or null for an unknown country. */
    public static String getPhonePrefix(String iso) {
        if (iso == null) {
            return null;
        }
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.ROOT));
        return code == 0 ? null : String.valueOf(code);
    }

    /** The SIM's country, or null when the device reports none. */
    public static SimCountry getSimCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || TextUtils.isEmpty(manager.getSimCountryIso())) {
            return null;
        }
        String iso = manager.getSimCountryIso().toUpperCase(Locale.ROOT);
        return new SimCountry(iso, new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
    }

    /**
     * The number of the call: the given one, else the searched one. Spaces and separators are
     * dropped; with international true a local number is put in "+cc" form for the SIM country.
     */
    public static String getPhoneNo(Context context, String number, Search search, Object unused, boolean international) {
        String n = !TextUtils.isEmpty(number) ? number : (search != null ? search.DAG(context) : null);
        if (n == null) {
            return null;
        }
        n = n.replaceAll("[^+0-9]", "");
        if (international && !n.startsWith("+")) {
            SimCountry sim = getSimCountry(context);
            if (sim != null) {
                try {
                    PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                    n = util.format(util.parse(n, sim.getIso()), PhoneNumberUtil.PhoneNumberFormat.E164);
                } catch (NumberParseException ignored) {
                }
            }
        }
        return n;
    }
}
