/*
 * Decides, for one incoming number, whether to block the call, and then either hangs the call up
 * or mutes it. blockIfNeeded reads the blocking flags and the block method from the configs. It
 * refreshes the static numberPrefix from the network or locale country. It then tests the number
 * in a fixed order: hidden caller, then international caller, then either the whitelist database
 * (three modes) or the separate block database. Every positive test ends in applyBlockAction,
 * which reports through the callback stored by the most recent blockIfNeeded call. The static
 * callback and numberPrefix are shared across calls, so blockIfNeeded must run before the helpers
 * that read them.
 */
package app.ads;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.blocking.BlockDbHandler;
import com.calldorado.configs.Configs;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.search.data_models.Contact;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.constants.PhoneCountryCodeHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class CallBlocker {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "Hmd";
    /**
     * Set at the start of each blockIfNeeded call and read later by applyBlockAction; being
     * static, a newer call replaces the callback of an earlier one.
     */
    private static BlockCallback callback;
    /**
     * Dialling prefix of the current country, refilled by updateNumberPrefix on each check that
     * passes the early exit; it stays null until the first such check.
     */
    private static String numberPrefix = null;


    /**
     * Checks the number against the blocking settings and blocks the call if needed.
     */
    public static void blockIfNeeded(Context context, BlockCallback blockCallback, String number){
        // Resets the result to not blocked before any test, so a number that passes every check,
        // or an early return, reports false.
        callback = blockCallback;
        callback.setBlocked(false);

        Configs configs = CalldoradoApplication.DAG(context).RI9();

        // When configs.RQm().RQm() is true, the method returns before any test and before
        // numberPrefix is refreshed.
        if (configs.RQm().RQm()){
            return;
        }

        boolean blockHiddenActivated =  configs.RQm().ejv();
        boolean blockInternationalsActivated = configs.RQm().lA1();
        String blockTypeString = configs.RQm().F1g();

        Logger.log(TAG, "CDO Blocking activated "
                + " -number: " + number
                + ",    blockHidden: " + blockHiddenActivated
                + ",    blockInternationals: " + blockInternationalsActivated
                + ",     blockMethod: " + blockTypeString);

        // Must run before the international and database steps, because both read numberPrefix.
        updateNumberPrefix(context);

        // The hidden-number step does not return, and it runs before the null check below, so a
        // null number still reaches TelephonyUtil.isHiddenPhone.
        if(blockHiddenActivated){
            Logger.log(TAG, "BLOCK Hidden 1");
            if(TelephonyUtil.isHiddenPhone(number)){
                Logger.log(TAG, "BLOCK Hidden 2");
                // Each block call passes whether the configured method string equals "HangUp"; any
                // other value, including null, selects muting.
                applyBlockAction(context, "HangUp".equals(blockTypeString));
            }
        }

        // Everything below reads the number's characters, so a null number stops here.
        if(number == null){
            return;
        }

        if(blockInternationalsActivated) {

            // Starts as blocked and is cleared by the first own-country prefix that matches.
            // Example with numberPrefix "45": "+4512345678" matches "+45" and is kept;
            // "+4612345678" matches none of "45", "+45", "0045" and is blocked; "12345678" has no
            // "+" or "00", so the first iteration clears the flag.
            boolean shouldBlock = true;

            for (String p : getOwnCountryPrefixes()) {
                Logger.log(TAG, "ownCountryPrefix " + p
                        + ", number " + number);
                // Not in international format, or starting with the own country prefix
                if ((!number.startsWith("+") && !number.startsWith("00")) || (p != null && number.startsWith(p))) {
                    shouldBlock = false;
                    break;
                }

            }

            // A blocked call returns here, so the whitelist or blacklist rules below don't block it
            // a second time.
            if (shouldBlock) {
                applyBlockAction(context, "HangUp".equals(blockTypeString));
                Logger.log(TAG, "BLOCK International shouldBlock" + shouldBlock);
                return;

            }
            Logger.log(TAG, "BLOCK International");
        }


        // These three flags are read only after the hidden and international steps have run
        // without returning.
        boolean blockAllButWhitelistActivated = configs.RQm().Qmq();
        boolean blockAllButContactsAndWhitelistActivated = configs.RQm().DAG();
        boolean whiteListActivated = configs.RQm().RI9();

        Logger.log(TAG, "blockAllButWhitelistActivated = " + blockAllButWhitelistActivated
                + ",    blockAllButContactsAndWhitelistActivated = " + blockAllButContactsAndWhitelistActivated
                + ",     whitelistBlockingActivated = " + whiteListActivated);

        // All three whitelist modes query the whitelist database with numberPrefix and the number
        // stripped of its country code. The last argument of contains is true for the two "all
        // but" modes and false for the blacklist mode.
        if(whiteListActivated){
            WhitelistDb db = WhitelistDb.getInstance(context);

            if(blockAllButContactsAndWhitelistActivated){
                Logger.log(TAG, "Blocking: Whitelist or contact"
                        + "       numberPrefix = " + numberPrefix
                        + ",     number = " + number
                        + ",      cleanNumber = " + cleanPhoneNumber(number));

                // A true result here is treated as not whitelisted, and it leads to blocking
                // unless the number is a contact.
                boolean notWhitelisted = db.contains(context, numberPrefix, cleanPhoneNumber(number), true);
                if(notWhitelisted){
                    Logger.log(TAG, "Blocking number not in whitelist, checking for contact");
                    boolean isContact = false;
                    Contact contact = null;
                    try {
                        // Tries the contact lookup first with element 0 of splitPhoneNumber. A
                        // NullPointerException there is swallowed and leaves contact null, so the
                        // lookup is repeated with the raw number below.
                        String cleanNumber = TelephonyUtil.splitPhoneNumber(context, number)[0];
                        Logger.log(TAG, "cleanNumber = " + cleanNumber);
                        contact = ContactApi.getApi().getContact(context, cleanNumber);
                    } catch (NullPointerException e){
                    }
                    // A match counts as a contact only when contact.Qmq() is non-null and
                    // non-empty.
                    if(contact != null && contact.Qmq() != null && !contact.Qmq().isEmpty()){
                        isContact = true;
                    } else {
                        contact = ContactApi.getApi().getContact(context, number);
                        isContact = contact != null && contact.Qmq() != null && !contact.Qmq().isEmpty();
                    }
                    if (!isContact){
                        Logger.log(TAG, "Blocking number not whitelisted and not contact");
                        applyBlockAction(context, "HangUp".equals(blockTypeString));
                    } else {
                        Logger.log(TAG, "Not blocking contact");
                    }
                } else {
                    Logger.log(TAG, "Not blocking as number is in whitelist");
                }

            } else if(blockAllButWhitelistActivated) {
                Logger.log(TAG, "Blocking: Whitelist"
                        + "     numberPrefix = " + numberPrefix
                        + ",     number = " + number
                        + ",      cleanNumber = " + cleanPhoneNumber(number));

                boolean notWhitelisted = db.contains(context, numberPrefix, cleanPhoneNumber(number), true);
                if(notWhitelisted){
                    Logger.log(TAG, "Blocking number as not whitelisted");
                    applyBlockAction(context, "HangUp".equals(blockTypeString));
                }
            } else {
                Logger.log(TAG, "Blocking: Blacklist with white activated"
                        + "    numberPrefix = " + numberPrefix
                        + ",     number = " + number
                        + ",      cleanNumber = " + cleanPhoneNumber(number));

                boolean blacklistedInWhiteDb = db.contains(context, numberPrefix, cleanPhoneNumber(number), false);
                if (blacklistedInWhiteDb){
                    Logger.log(TAG, "Blocking number as blacklisted in whiteDb");
                    applyBlockAction(context, "HangUp".equals(blockTypeString));
                }
            }
        } else {

            // Without the whitelist flag, the separate block database decides.
            BlockDbHandler db = BlockDbHandler.hSr(context);

            Logger.log(TAG, "checkForBlockedNumbers: number to block = " +  number);
            // Element 0 is used as the number and element 1 as its prefix. An empty prefix falls
            // back to numberPrefix, so a number without a country code is looked up under the
            // current country's prefix.
            String[] splitNumber = Calldorado.getSplitNumber(context, number);
            String prefix = splitNumber[1];
            String cleanNumber = splitNumber[0];
            if(prefix.isEmpty()){
                prefix = numberPrefix;
            }
            // A true result from db.hSr for this prefix and number blocks the call.
            if(db.hSr(prefix, cleanNumber)){
                Logger.log(TAG, "Blocking: Number based on DB entry"
                        + "       numberPrefix = " + prefix
                        + ",     number = " + cleanNumber
                        + ",      cleanNumber = " + cleanPhoneNumber(number));
                applyBlockAction(context, "HangUp".equals(blockTypeString));
            }

        }
    }

    /**
     * Hang-up mode sets a flag through RI9().DAG().nmA(true), asks CallLogManager to end the call,
     * and then marks the callback blocked whatever hangUpCall returned. Mute mode sets a flag
     * through HnB().F1g(true) and mutes the call, leaving the callback at false.
     */
    private static void applyBlockAction(Context context, boolean blockTypeHangup){

        Logger.log(TAG, "Blocking"
                + ",     blockTypeHangup=" + blockTypeHangup);

        CallLogManager manager = CallLogManager.getInstance(context);

        if(blockTypeHangup){
            CalldoradoApplication.DAG(context).RI9().DAG().nmA(true);
            boolean hungUp = manager.hangUpCall();
            Logger.log(TAG,"determineBlockMethod()    test hangup = " + hungUp);
            callback.setBlocked(true);
        } else {
            CalldoradoApplication.DAG(context).HnB().F1g(true);
            manager.muteCall2(true);
        }
    }

    /**
     * Chooses the country from the network ISO code, else the default locale's country, else "US",
     * and stores that country's dialling prefix. The code is upper-cased for these checks and
     * lower-cased again for getPhonePrefix, so "dk" reaches getPhonePrefix as "dk".
     */
    private static void updateNumberPrefix(Context context){
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = null;
        // An empty network ISO code is treated like null and falls through to the locale.
        if(manager != null && manager.getNetworkCountryIso() != null && !manager.getNetworkCountryIso().isEmpty()){
            iso = manager.getNetworkCountryIso().toUpperCase();
        }
        if (iso == null) {
            iso = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
            if (iso.isEmpty()) {
                iso = "US";
            }
        }

        numberPrefix = TelephonyUtil.getPhonePrefix(iso.toLowerCase());
        Logger.log(TAG, "numberPrefix = " + numberPrefix);
    }

    /**
     * Built fresh from numberPrefix on each call, so it reflects the most recent
     * updateNumberPrefix.
     */
    private static ArrayList<String> getOwnCountryPrefixes() {
        // Own country's prefix in its plain, "+" and "00" forms
        ArrayList<String> prefixList = new ArrayList<>();
        prefixList.add(numberPrefix);
        prefixList.add("+" + numberPrefix);
        prefixList.add("00" + numberPrefix);
        return prefixList;
    }

    /**
     * Strips a leading country code from numbers written with "+", "00" or a "(" prefix, and
     * returns any other number of two or more characters unchanged. Null input, one-character
     * input, or an international number whose code matches no table entry returns null. Example:
     * "+4512345678" with "45" in the table returns "12345678", and "004512345678" returns the
     * same.
     */
    private static String cleanPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() > 1) {

            if (phoneNumber.charAt(0) == '+' || phoneNumber.substring(0, 2).equals("00") ||
                    phoneNumber.charAt(0) == '(') {

                // The first entry, in the map's iteration order, whose code matches decides how
                // many characters are cut.
                Iterator it = new PhoneCountryCodeHolder().getCountryCodeTable().entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();

                    // Each table value is turned into text before it is compared as a code.
                    String code = "" + pair.getValue();

                    if (phoneNumber.charAt(0) == '+' && phoneNumber.length() > code.length() &&
                            phoneNumber.substring(1, code.length() + 1).equals(code)) {
                        return phoneNumber.substring(code.length() + 1);
                    } else if (phoneNumber.substring(0, 2).equals("00") &&
                            phoneNumber.length() > code.length() + 1 &&
                            phoneNumber.substring(2, code.length() + 2).equals(code)) {
                        return phoneNumber.substring(code.length() + 2);
                    } else if (phoneNumber.charAt(0) == '(' &&
                            phoneNumber.contains(")") &&
                            phoneNumber.length() > phoneNumber.indexOf(')') &&
                            phoneNumber.substring(0, phoneNumber.indexOf(')')).contains(code)) {
                        return phoneNumber.substring(phoneNumber.indexOf(')') + 1);
                    }
                }
            } else {
                return phoneNumber;
            }
        }
        // Reached for null or one-character input, or when no table code matched.
        Logger.log(TAG, "getCleanPhoneNo()   phone = " + phoneNumber);
        return null;
    }

}
