// Stand-in for the caller-ID SDK's configuration store (com.calldorado.configs.Configs), written
// from the callers in app.ads and com.calldorado. Every section keeps its values in one
// SharedPreferences file; a value read under one accessor name and written under another is the
// same stored value.
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class Configs {

    /** The preferences file that holds every section's values. */
    public static final String PREFS = "cdo_configs";

    private final SharedPreferences prefs;
    private final Debug debug;
    private final Ads ads;
    private final Privacy privacy;
    private final Search search;
    private final WicPosition wicPosition;
    private final Blocking blocking;
    private final CallEnd callEnd;
    private final Client client;
    private final Profile profile;
    private final Settings settings;
    private final Customization customization;

    public Configs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        debug = new Debug(prefs);
        ads = new Ads(prefs);
        privacy = new Privacy(prefs);
        search = new Search(prefs);
        wicPosition = new WicPosition(prefs);
        blocking = new Blocking(prefs);
        callEnd = new CallEnd(prefs);
        client = new Client(prefs);
        profile = new Profile();
        settings = new Settings(prefs);
        customization = new Customization(prefs);
    }

    public Debug qHQ() { return debug; }
    public Debug getDebugConfig() { return debug; }
    public Ads hSr() { return ads; }
    public Ads getAdConfig() { return ads; }
    public Privacy A_G() { return privacy; }
    public Privacy getPrivacyConfig() { return privacy; }
    public Search F1g() { return search; }
    public WicPosition szP() { return wicPosition; }
    public Blocking RQm() { return blocking; }
    public CallEnd DAG() { return callEnd; }
    public Client getClientConfig() { return client; }
    public Profile getProfileConfig() { return profile; }
    public Settings getSettingsConfig() { return settings; }
    public Customization getCustomizationConfig() { return customization; }

    abstract static class Section {
        final SharedPreferences prefs;

        Section(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        boolean bool(String key, boolean def) { return prefs.getBoolean(key, def); }
        void putBool(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
        int integer(String key) { return prefs.getInt(key, 0); }
        void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
        String string(String key, String def) { return prefs.getString(key, def); }
        void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
    }

    /** Debug switch and the interstitial counters. */
    public static class Debug extends Section {
        public static final String DEBUG_MODE = "debugMode";

        Debug(SharedPreferences prefs) { super(prefs); }

        public boolean QE1() { return bool(DEBUG_MODE, false); }
        public boolean isDebugModeEnabled() { return QE1(); }
        public int ejv() { return integer("interstitialLoaded"); }
        public void A_G(int count) { putInt("interstitialLoaded", count); }
        public int Mlz() { return integer("interstitialFailed"); }
        public void Qmq(int count) { putInt("interstitialFailed", count); }
        public int vIY() { return integer("interstitialRequested"); }
        public void DAG(int count) { putInt("interstitialRequested", count); }
        public int lA1() { return integer("interstitialShown"); }
        public void F1g(int count) { putInt("interstitialShown", count); }
    }

    /** Ad settings. */
    public static class Ads extends Section {
        public static final String AD_EVENT_LOGGING = "adEventLogging";
        public static final String PERSONALIZED_ADS = "personalizedAds";
        public static final String ADS_ALLOWED = "adsAllowed";
        public static final String SEARCH_MODE = "searchMode";

        Ads(SharedPreferences prefs) { super(prefs); }

        public boolean cBJ() { return bool(AD_EVENT_LOGGING, false); }
        public boolean isAdEventLoggingEnabled() { return cBJ(); }
        public boolean isAdEventTrackingEnabled() { return cBJ(); }
        public boolean isAdEventStatsEnabled() { return cBJ(); }
        public boolean F1g() { return bool(PERSONALIZED_ADS, true); }
        public boolean isPersonalizedAdsEnabled() { return F1g(); }
        public void F1g(boolean enabled) { putBool(PERSONALIZED_ADS, enabled); }
        /** Ads may be shown (the user is not premium). Only a real purchase may turn it off. */
        public boolean oiI() { return bool(ADS_ALLOWED, true); }
        public int Mlz() { return integer(SEARCH_MODE); }
        public String getAdNetworkName() { return string("adNetworkName", null); }
        public void setAdNetworkName(String name) { putString("adNetworkName", name); }
        /** The ad settings received with the configuration (JSON), or null. */
        public String getAdSettings() { return string("adSettings", null); }
    }

    /** Privacy consent given by the user. */
    public static class Privacy extends Section {
        public static final String CONSENT = "consentGiven";
        public static final String DATA_SALE = "dataSaleAllowed";
        public static final String NPA_REQUIRED = "npaRequired";

        Privacy(SharedPreferences prefs) { super(prefs); }

        public boolean oiI() { return bool(CONSENT, false); }
        public boolean isConsentGiven() { return oiI(); }
        public boolean isDataSaleAllowed() { return bool(DATA_SALE, false); }
        /** Non-personalized ads are required unless consent was given. */
        public boolean isNpaRequired() { return bool(NPA_REQUIRED, false); }
    }

    /** Search / caller-ID screen flags. */
    public static class Search extends Section {
        public static final String NEW_COLOURS = "newAvatarColours";

        Search(SharedPreferences prefs) { super(prefs); }

        public boolean QE1() { return bool(NEW_COLOURS, false); }
        public boolean isBypassing() { return bool("searchBypass", false); }
        public void qHQ(boolean bypass) { putBool("searchBypass", bypass); }
    }

    /** Last position of the call window; until one is saved the window starts centred. */
    public static class WicPosition extends Section {
        WicPosition(SharedPreferences prefs) { super(prefs); }

        /** Whether the last position was saved by the call window itself. */
        public boolean lMq() { return bool("wicPositionFromWic", false); }
        public void lMq(boolean fromWic) { putBool("wicPositionFromWic", fromWic); }
        /** First time the window is shown: no position saved yet. */
        public boolean _cR() { return !prefs.contains("wicY"); }
        public int A_G() { return integer("wicY"); }
        public void hSr(float y) { putInt("wicY", (int) y); }
        public int getX() { return integer("wicX"); }
        public void F1g(int x) { putInt("wicX", x); }
    }

    /** Call blocking rules and the last known locality. */
    public static class Blocking extends Section {
        public static final String BLOCKING_OFF = "blockingOff";
        public static final String BLOCK_HIDDEN = "blockHidden";
        public static final String BLOCK_INTERNATIONAL = "blockInternational";
        public static final String BLOCK_METHOD = "blockMethod";
        public static final String BLOCK_ALL_BUT_WHITELIST = "blockAllButWhitelist";
        public static final String BLOCK_ALL_BUT_CONTACTS = "blockAllButContactsAndWhitelist";
        public static final String WHITELIST_ON = "whitelistOn";

        Blocking(SharedPreferences prefs) { super(prefs); }

        public boolean RQm() { return bool(BLOCKING_OFF, false); }
        public boolean ejv() { return bool(BLOCK_HIDDEN, false); }
        public boolean lA1() { return bool(BLOCK_INTERNATIONAL, false); }
        /** "HangUp" hangs up; any other method mutes. */
        public String F1g() { return string(BLOCK_METHOD, "HangUp"); }
        public boolean Qmq() { return bool(BLOCK_ALL_BUT_WHITELIST, false); }
        public boolean DAG() { return bool(BLOCK_ALL_BUT_CONTACTS, false); }
        public boolean RI9() { return bool(WHITELIST_ON, false); }
        public String HU2() { return string("locality", ""); }
        public void nmA(String locality) { putString("locality", locality); }
    }

    /** State kept about the call that ends. */
    public static class CallEnd extends Section {
        CallEnd(SharedPreferences prefs) { super(prefs); }

        /** Set when the SDK hung up the call itself (blocked). */
        public boolean wasHungUpByBlocker() { return bool("hungUpByBlocker", false); }
        public void nmA(boolean hungUp) { putBool("hungUpByBlocker", hungUp); }
    }

    /** Client state: the conditions the user accepted. */
    public static class Client extends Section {
        Client(SharedPreferences prefs) { super(prefs); }

        /** Whether both the EULA and the privacy policy were accepted. */
        public boolean getConsentStatus() { return bool("eulaAccepted", false) && bool("privacyAccepted", false); }
        public void setConditionAccepted(String condition, boolean accepted) { putBool(condition + "Accepted", accepted); }
    }

    /** Profile held for upload; none until the SDK builds one. */
    public static class Profile {
        private app.ads.ProfileSettings profileSettings;
        private Changelist changelist;

        public app.ads.ProfileSettings getProfileSettings() { return profileSettings; }
        public void setProfileSettings(app.ads.ProfileSettings settings) { profileSettings = settings; }
        public Changelist getChangelist() { return changelist; }
        public void setChangelist(Changelist changelist) { this.changelist = changelist; }
    }

    public static class Changelist {
        private final int id;

        public Changelist(int id) { this.id = id; }

        public int getId() { return id; }
    }

    /** Settings ids: server (SSTID), client (CSTID) and server changelist (SCLID). */
    public static class Settings extends Section {
        Settings(SharedPreferences prefs) { super(prefs); }

        public int getSSTID() { return integer("sstid"); }
        public void setSSTID(int id) { putInt("sstid", id); }
        public int getCSTID() { return integer("cstid"); }
        public void setCSTID(int id) { putInt("cstid", id); }
        public int getSCLID() { return integer("sclid"); }
        public void setSCLID(int id) { putInt("sclid", id); }
    }

    /** Host app customization. */
    public static class Customization extends Section {
        Customization(SharedPreferences prefs) { super(prefs); }

        public String getTopBarText() { return string("topBarText", null); }
        public void setTopBarText(String text) { putString("topBarText", text); }
    }
}
