/*
 * Picks one table of UI texts for the device's current language, caches it, and fills a few
 * missing texts before handing it out. getInstance (or its alias getStrings) reads the language
 * code from the resources' configuration. It keeps the last built table in a static field together
 * with that code. It builds a new table through forLanguage only when the code changes or nothing
 * was built yet. Every caller receives the same mutable object until the language switches.
 */
package app.ads;

import android.content.Context;

import java.util.Locale;

/**
 * The SDK's UI texts in the device's language: one table per supported language (Slovak
 * CallScreenStrings, Indonesian DefaultStrings, French FrenchStrings); any other language gets
 * the default table. Texts a table lacks fall back to a sibling text of the same table.
 */
public class AppStrings {

    /**
     * The table last handed out; all callers share it, so a change made to one of its fields is
     * seen everywhere.
     */
    private static ViewHolderBase strings;
    /**
     * Language code the cached table was built for, compared on every call to notice a change of
     * device language.
     */
    private static String stringsLanguage;

    /**
     * Synchronized so two threads can't build and fill two tables at once; the fallbacks below run
     * once per built table, not on each call.
     */
    public static synchronized ViewHolderBase getInstance(Context context) {
        // Only the language part of the locale counts: a device set to French in Canada gives
        // "fr", so any French region gets the French table.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // Rebuilds when nothing is cached or the language changed, e.g. from sk to fr; switching
        // back to sk builds a fresh table again, since only one is kept.
        if (strings == null || !language.equals(stringsLanguage)) {
            strings = forLanguage(language);
            stringsLanguage = language;
            // A text still null after the table's constructor is filled from its sibling; if the
            // sibling is also null, the field stays null.
            if (strings.anonymousCaller == null) {
                strings.anonymousCaller = strings.privateNumber;
            }
            if (strings.searchTitle == null) {
                strings.searchTitle = strings.searchNumber;
            }
            // The app icon text has no sibling and falls back to the app's label as the package
            // manager reports it for this call's context.
            if (strings.appIconDescription == null) {
                strings.appIconDescription = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            }
        }
        return strings;
    }

    /**
     * Same result as getInstance, under a second name.
     */
    public static ViewHolderBase getStrings(Context context) {
        return getInstance(context);
    }

    /**
     * Chooses by exact language code: only "sk" and "fr" have their own tables, and every other
     * code gets DefaultStrings.
     */
    private static ViewHolderBase forLanguage(String language) {
        switch (language) {
            case "sk":
                return new CallScreenStrings();
            case "fr":
                return new FrenchStrings();
            default:
                return new DefaultStrings();
        }
    }

    /**
     * Every text field of the tables; a table assigns the ones it has.
     */
    public static class ViewHolderBase {

        /**
         * Fields start as null; each table's constructor decides which ones it assigns, and
         * getInstance fills only anonymousCaller, searchTitle and appIconDescription when they are
         * left null.
         */
        public String accept, acceptLower, activate, activateBenefit, activateWarning, activateWarningShort;
        public String adPersonalization, adPersonalizationDescription, adPersonalizationInfo;
        public String adPersonalizationTitle, addCallerToContacts, addManually, afterCallEnablePermissions;
        public String afterCallNeedsFeature, afterCallOverlayPermission, alternativeCompany, alternatives;
        public String alwaysShowCallInfo, anonymousCaller, appIconDescription, appUpdatedMessage;
        public String appUpdatedTitle, appearance, areYouSureNoCallInfo, autoLaunchHint, autoStartHint;
        public String avoidSpamCalls, back, block, blockNumber, blockNumbersStartingWith, blockPrefix;
        public String busyMomentCallLater, busyNowSendMessage, busyReplyBusy, busyReplyCallLater;
        public String busyReplyOnTheWay, busyReplyWriteMessage, calendar, callBackLabel, callBlocking;
        public String callDurationLabel, callEndedLabel, callInfoSettings, callInfoTwoAppsMessage, callJournal;
        public String callLogPermissionText, callLogTitle, callNotAccepted, callStartedLabel;
        public String callerIdDescription, callerInfoFeatureDescription, callerInfoFeatureLongDescription;
        public String callerInfoFeatureSummary, callsMonthStat, callsTodayStat, callsWeekStat, cancel;
        public String cancelAlt, cancelLabel, changeAdPersonalization, completedCall;
        public String completedCallInfoDescription, completedCallTitle, confirmBlockContact, contact;
        public String contactSaved, continueAction, continueLabel, continueLabelAlt, continueUpper;
        public String crashReportConsent, crashReportDescription, createReminder, customMessage;
        public String customMessageDeletedInfo, customTime, darkModeAvailable, darkThemeDescription;
        public String darkThemeTitle, dataDeleteFailed, dataDeleteSuccess, deleteDataAndContent;
        public String deleteDataAndContentAlt, deleteDataConfirm, deleteLabel, deleteUpper, details, duration;
        public String editAdPersonalization, editContact, enableCallInfoForUpcoming, enableLabel, enterName;
        public String enterNumber, enterPrefix, eulaRequiredMessage, featuresUpdatedEnglish;
        public String filterCountryOrNumber, finishSetup, finishSetupBenefit, finishSetupDetail;
        public String finishSetupWarning, fiveMinutes, foreignPrefixCallers, freeAfterCallFeatures, goToApp;
        public String goodAfternoon, goodEvening, goodMorning, helpIdentifyNumber, hiddenNumbers, howToBlock;
        public String identifyContact, incomingCall, infoAbout, internationalNumbers, keepIt, lastCall;
        public String licenses, licensesAlt, manageBlockedNumbers, manual, message, messageSent;
        public String microphoneDisabled, microphoneEnabled, minutesMonthStat, minutesTodayStat;
        public String minutesTotalStat, minutesWeekStat, missedCall, missedCallAbout;
        public String missedCallInfoDescription, missedCallTitle, missingPermission, myBlockedNumbers;
        public String myContacts, myList, neverAskAgain, newFeature, noAnswer, noAnswerAlt, noResponse;
        public String noTitle, notAnsweredCallInfoDescription, notifyFriends, numberBlocked, numberUnblocked;
        public String ok, onTheWayEllipsis, oneHour, other, overlayPermission, page, perks, pleaseWait, prefix;
        public String privacyAndEulaConsentText, privateNumber, privateNumberEllipsis, promptPreferenceMessage;
        public String protectedAppsHint, quoteLine, rateCompany, readMore, readMoreLink, readTermsAndPrivacy;
        public String realtimeCallInfo, recently, remindMe, removeAds, reportProblem, reportProblemByEmail;
        public String reportProblemEmailInfo, ringerDisabled, ringerEnabled, save, saveLabel, saveUpper;
        public String searchNumber, searchOnGoogle, searchResult, searchTitle, searching, searchingEllipsis;
        public String selectTime, sendLabel, sendMail, setReminder, settings, settingsCallTitle;
        public String settingsUpdatedMessage, shareContactMessage, shareSpamNumberMessage;
        public String showCallInfoForContacts, showRemindersInNotifications, smsLabel, snooze, startupAppsHint;
        public String summary, sunTimesMessage, termsUpdatedEnglish, thanksForHelp, thirtyMinutes, thisCall;
        public String today, tomorrow, tryItNow, unknownCaller, unknownCallerAlt, unknownCallerTitle;
        public String unknownContact, unknownDisplayedCallers, useAppFully, version, viewCallInfo;
        public String welcomeToService, whatToBlock, writeReview, writeReviewOptional, yesAccept, yourLocation;

        /**
         * Protected, so instances come from subclasses, such as the tables forLanguage returns, or
         * from code within this package.
         */
        protected ViewHolderBase() {
        }
    }
}
