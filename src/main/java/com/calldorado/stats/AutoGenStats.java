/*
 * Defines the stat names as public String constants and builds, on demand, the list of names
 * counted as critical. Each constant is a static final String set from a literal, so it is a
 * compile-time constant: the compiler copies its value into every class that uses it, and a
 * changed value reaches those classes only when they are rebuilt. The constants sit in three
 * comma-separated declarations; the grouping has no effect on how a field is used.
 * getCriticalStats is the only method and reads 24 of these constants. It keeps nothing between
 * calls and needs no setup, so callers can use it at any time.
 */
package com.calldorado.stats;

import java.util.ArrayList;

/*
 * Contains definitions of stats
 */
public class AutoGenStats {

    /**
     * Holds the first-time, no-show, call and user-source names, then, after the blank line,
     * eleven OPTIN names in the same declaration. Each value is the exact text of the stat name,
     * and most are lowercase snake_case, so a new entry should follow that form unless it must
     * match an existing mixed-case value. From this group getCriticalStats takes
     * FIRST_TIME_PHONE_CALL, FIRST_TIME_CALL, FIRST_AFTERCALL, NL_EC and ten of the OPTIN names.
     * NOSHOW, PHONE_CALLS, USER_ORGANIC and USER_CAMPAIGN stay out of that list, as do the
     * NOSHOW_* names declared further down.
     */
    public  final static String FIRST_TIME_PHONE_CALL = "first_time_phone_call",
            FIRST_TIME_CALL = "first_time_call",
            FIRST_AFTERCALL = "first_aftercall",
            NOSHOW = "noshow",
            PHONE_CALLS = "phone_calls",
            NL_EC = "NL_EC",
            USER_ORGANIC = "user_organic",
            USER_CAMPAIGN = "user_campaign",

    OPTIN_PERMISSION_PHONE_ACCEPTED_FIRST = "optin_permission_phone_accepted_first",
            OPTIN_PERMISSION_CALLLOG_ACCEPTED_FIRST = "optin_permission_calllog_accepted_first",
            OPTIN_PERMISSION_CONTACTS_ACCEPTED_FIRST = "optin_permission_contacts_accepted_first",
            OPTIN_CTA_LOCATION_FIRST = "optin_cta_location_first",
            OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST = "optin_permission_location_accepted_first",
            OPTIN_CTA_CONSENT_FIRST = "optin_cta_consent_first",
            OPTIN_SCREEN_CONSENT_SHOWN_FIRST = "optin_screen_consent_shown_first",
            OPTIN_CTA_OVERLAY_FIRST = "optin_cta_overlay_first",
            OPTIN_CTA_CHINESE_FIRST = "optin_cta_chinese_first",
            OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST = "optin_permission_overlay_accepted_first",
            OPTIN_SHOWN_FIRST = "optin_shown_first";

    /**
     * Later groups in this declaration carry no extra meaning; a blank line starts a new sub-list
     * of the same comma-separated declaration. Several of these are also listed in
     * getCriticalStats: ADSHOWN, ACTIVITYFILL, SDK_FIRST_HANDSHAKE, FIRST_SDK_START_CALL and
     * FIRST_OVERLAY_PERMISSION_ACCEPT. Pairs that differ only by a suffix, such as "ActiveUsers"
     * and "ActiveUsersOld", are separate stats and are never merged here.
     */
    public final static String ACTIVITYSHOWN = "ActivityShown",
            ACTIVITYFILL = "ActivityFill",
            ACTIVITYNOFILL = "ActivityNoFill",
            AD_FAILED = "ad_failed",
            ADSHOWN = "AdShown",
            AD_CLICK = "ad_click",
            SDK_FIRST_HANDSHAKE = "sdk_first_handshake",
            DAU_P3_LOCATION = "dau_p3_location",
            DAU_P3_CONSENT = "dau_p3_consent",
            DAU_TU_LOCATION = "dau_tu_location",
            DAU_TU_CONSENT = "dau_tu_consent",
            FIRST_SDK_START_CALL = "first_sdk_start_call",
            FIRST_OVERLAY_PERMISSION_ACCEPT = "first_overlay_permission_accept",
            FIRST_OVERLAY_PERMISSION_SHOWN = "first_overlay_permission_shown",
            SERVICE_START_ERROR = "service_start_error",
            SERVICE_SCHEDULING_FAILED = "service_scheduling_failed",
            SERVICE_SCHEDULER_NULL = "service_scheduler_null",
            AD_SHOWN_MORE1_2 = "ad_shown_more1_2",
            AD_SHOWN_LESS1_2 = "ad_shown_less1_2",
            AD_SHOWN_LESS1_0 = "ad_shown_less1_0",
            AD_SHOWN_LESS0_8 = "ad_shown_less0_8",
            AD_SHOWN_1200MS_AFTER_NOTIFICATION = "ad_shown_1200ms_after_notification",
            SDK_INIT_CALL = "sdk_init_call",
            WATERFALL_ERROR_PROVIDER_NOT_VALID = "waterfall_error_provider_not_valid",
            WATERFALL_ERROR_PROVIDER_LOAD_INVALID = "waterfall_error_provider_load_invalid",
            WATERFALL_ERROR_NO_LIST = "waterfall_error_no_list",
            WATERFALL_ERROR_END_OF_LIST = "waterfall_error_end_of_list",
            WATERFALL_FIRST_AD_REQUEST = "waterfall_first_ad_request",
            WATERFALL_NO_FILL = "waterfall_no_fill",
            WATERFALL_NOFILL_ERROR = "waterfall_nofill_error",
            WATERFALL_FILL = "waterfall_fill",
            WATERFALL_FIRST_AD_REQUEST_AC = "waterfall_first_ad_request_ac",
            AC_RENDERED = "ac_rendered",
            AD_LOADED = "ad_loaded",
            AD_RENDERED = "ad_rendered",
            INITIAL_WATERFALL_FIRST_AD_REQUEST_AC = "initial_waterfall_first_ad_request_ac",
            AD_EXPANDED = "ad_expanded",
            DAILY_INIT_DATA_PARTNER_TU = "daily_init_data_partner_tu",
            DAILY_INIT_DATA_PARTNER_P3 = "daily_init_data_partner_p3",
            DAILY_INIT_DATA_PARTNER_P3_FAILED = "daily_init_data_partner_p3_failed",
            DAILY_INIT_DATA = "daily_init_data",
            NOTIFICATION_CLICKED_FIREBASE = "notification_clicked_firebase",
            CLIENT_UPDATE = "client_update",
            AC_SMS_SEND = "ac_sms_send",
            AC_REMINDER_CREATE = "ac_reminder_create",
            AC_SMS_SEND_NATIVE = "ac_sms_send_native",
            AFTER_CALL_SHOWN_FROM_NOTIFICATION = "after_call_shown_from_notification",

    AD_CLOSED = "ad_closed",
            OVERLAY_ACCEPTED_FIREBASE = "overlay_accepted_firebase",

    AFTER_CALL_SHOWN_FROM_NOTIFICATION_MISSED_CALL = "after_call_shown_from_notification_missed_call",
            AFTER_CALL_SHOWN_FROM_NOTIFICATION_LATEST_CALL = "after_call_shown_from_notification_latest_call",
            AD_COLLAPSED = "ad_collapsed",
            AD_DFP_NPA_REQUESTED = "ad_dfp_npa_requested",
            AFTER_CALL_SHOWN_FROM_NOTIFICATION_NO_ANSWER = "after_call_shown_from_notification_no_answer",
            WIC_SMS_PERMISSION_ACCEPT = "wic_sms_permission_accept",
            WIC_SMS_PERMISSION_DENY = "wic_sms_permission_deny",
            WIC_SMS_PERMISSION_NEVERASKAGAIN = "wic_sms_permission_neveraskagain",
            AFTERCALL_SMS_PERMISSION_ACCEPT = "aftercall_sms_permission_accept",
            AFTERCALL_SMS_PERMISSION_DENY = "aftercall_sms_permission_deny",
            AFTERCALL_SMS_PERMISSION_NEVERASKAGAIN = "aftercall_sms_permission_neveraskagain",
            OVERLAY_PERMISSION_ACCEPT = "overlay_permission_accept",
            OVERLAY_PERMISSION_DENY = "overlay_permission_deny",
            OVERLAY_PERMISSION_NEVERASK = "overlay_permission_neverask",
            WATERFALL_DESTROYED = "waterfall_destroyed",
            SETTINGS_CLICK_NOANSWER_ON = "settings_click_noanswer_on",
            SETTINGS_CLICK_NOANSWER_OFF = "settings_click_noanswer_off",
            SETTINGS_CLICK_MISSEDCALL_ON = "settings_click_missedcall_on",
            SETTINGS_CLICK_MISSEDCALL_OFF = "settings_click_missedcall_off",
            SETTINGS_CLICK_COMPLETEDCALL_ON = "settings_click_completedcall_on",
            SETTINGS_CLICK_COMPLETEDCALL_OFF = "settings_click_completedcall_off",
            SETTINGS_CLICK_USELOCATION_ON = "settings_click_uselocation_on",
            SETTINGS_CLICK_USELOCATION_OFF = "settings_click_uselocation_off",
            SETTINGS_CLICK_SHOWFORCONTACTS_ON = "settings_click_showforcontacts_on",
            SETTINGS_CLICK_SHOWFORCONTACTS_OFF = "settings_click_showforcontacts_off",
            SETTINGS_CLICK_SHOWTUTORIALS_ON = "settings_click_showtutorials_on",
            SETTINGS_CLICK_SHOWTUTORIALS_OFF = "settings_click_showtutorials_off",
            SETTINGS_CLICK_READTERMS = "settings_click_readterms",
            SETTINGS_CLICK_UNKNOWNCALLER_OFF = "settings_click_unknowncaller_off",
            SETTINGS_CLICK_UNKNOWNCALLER_ON = "settings_click_unknowncaller_on",
            SETTINGS_CLICK_REALTIMECALLER_ON = "settings_click_realtimecaller_on",
            SETTINGS_CLICK_REALTIMECALLER_OFF = "settings_click_realtimecaller_off",

    NOSHOW_EMERGENCY = "noshow_emergency",
            NOSHOW_BLOCKED = "noshow_blocked",
            NOSHOW_NOACTIVATION = "noshow_noactivation",
            NOSHOW_SETTINGS = "noshow_settings",
            NOSHOW_NOACTIVITY = "noshow_noactivity",
            INACTIVEUSERS = "InactiveUsers",
            ACTIVEUSERS = "ActiveUsers",
            ACTIVEUSERSOLD = "ActiveUsersOld",
            ACTIVITYFILLOLD = "ActivityFillOld",
            MONTHLYACTIVEUSERS = "MonthlyActiveUsers",
            MONTHLYACTIVEUSERSOLD = "MonthlyActiveUsersOld",
            MONTHLYINACTIVEUSERS = "MonthlyInactiveUsers",
            AD_INTERSTITIAL_REQUESTED = "ad_interstitial_requested",
            AD_IMPRESSION_DFP = "ad_impression_dfp",
            PERMISSIONS_GRANTED_BY_DEFAULT = "permissions_granted_by_default",
            USER_CONSENT_REVOKED_BY_USER = "user_consent_revoked_by_user",
            WATERFALL_NOFILL_HAS_CONNECTION = "waterfall_nofill_has_connection",
            WATERFALL_NOFILL_HAS_NO_CONNECTION = "waterfall_nofill_has_no_connection",
            DARK_MODE_ENABLED = "dark_mode_enabled",
            AFTER_UPDATE_FIRST_CALL = "after_update_first_call",
            AFTER_UPDATE_FIRST_AFTERCALL = "after_update_first_aftercall",
            AFTERCALL_CREATED = "aftercall_created",
            WIC_A_SHOWN = "wic_a_shown",
            WIC_A_SEARCH_DURING_CALL = "wic_a_search_during_call",
            WIC_C_SHOWN = "wic_c_shown",
            WIC_C_SEARCH = "wic_c_search",
            WIC_C_SMS_SEND = "wic_c_sms_send",
            WIC_A_SEARCH_DURING_RING = "wic_a_search_during_ring",
            WIC_D_SHOWN = "wic_d_shown",
            WIC_CLICK_NATIVE = "wic_click_native",
            WIC_CLICK_SMS = "wic_click_sms",
            WIC_CLICK_SMSONMYWAY = "wic_click_smsonmyway",
            WIC_CLICK_SMSCALLLATER = "wic_click_smscalllater",
            WIC_CLICK_SMSCUSTOMIZE = "wic_click_smscustomize",
            WIC_CLICK_CANTTALKRIGHTNOW = "wic_click_canttalkrightnow",
            WIC_CLICK_CALENDAR = "wic_click_calendar",
            WIC_D_SMS_SEND = "wic_d_sms_send",
            WIC_D_SEARCH = "wic_d_search",
            WIC_D_SEARCH_SHOWN = "wic_d_search_shown",
            WIC_CLICK_MOVE = "wic_click_move",
            WIC_MUTE_MICROPHONE = "wic_mute_microphone",
            WIC_CLICK_SILENT = "wic_click_silent",
            WIC_DISMISS = "wic_dismiss",
            WIC_SEARCH_TYPING = "wic_search_typing",
            WIC_APP_ICON_LOAD_ERROR = "wic_app_icon_load_error",
            PERMISSION_PHONE_CLICK_GO_TO_APP_SETTINGS = "permission_phone_click_go_to_app_settings",
            PERMISSION_PHONE_ENABLED_IN_APP_SETTINGS = "permission_phone_enabled_in_app_settings",
            PERMISSION_CONTACTS_CLICK_GO_TO_APP_SETTINGS = "permission_contacts_click_go_to_app_settings",
            PERMISSION_CONTACTS_ENABLED_IN_APP_SETTINGS = "permission_contacts_enabled_in_app_settings",
            PERMISSION_LOCATION_CLICK_GO_TO_APP_SETTINGS = "permission_location_click_go_to_app_settings",
            PERMISSION_LOCATION_ENABLED_IN_APP_SETTINGS = "permission_location_enabled_in_app_settings",
            PS_IDLE_END_ = "ps_idle_end_",
            CALL_BLOCKING_PREFIX_CANCEL = "call_blocking_prefix_cancel",
            CALL_BLOCKING_PREFIX_SAVE = "call_blocking_prefix_save",
            CALL_BLOCKING_ADDMANUAL_CALLLOG = "call_blocking_addmanual_calllog",
            CALL_BLOCKING_ADDMANUAL_MANUAL = "call_blocking_addmanual_manual",
            CALL_BLOCKING_ADDMANUAL_PREFIX = "call_blocking_addmanual_prefix",
            CALL_BLOCKING_ADDMANUAL_CONTACTS = "call_blocking_addmanual_contacts",
            CALL_BLOCKING_MANUAL_CANCEL = "call_blocking_manual_cancel",
            PS_DONT_START_ACTIVITY_ = "ps_dont_start_activity_",
            CALL_BLOCKING_INTERNATIONALNUMBERS_DEACTIVATED = "call_blocking_internationalnumbers_deactivated",
            CALL_BLOCKING_HIDDENNUMBERS_DEACTIVATED = "call_blocking_hiddennumbers_deactivated",
            CALL_BLOCKING_INTERNATIONALNUMBERS_ACTIVATED = "call_blocking_internationalnumbers_activated",
            CALL_BLOCKING_HIDDENNUMBERS_ACTIVATED = "call_blocking_hiddennumbers_activated",
            CALL_BLOCKING_SETTINGS_CDO_UI = "call_blocking_settings_cdo_ui",
            CALL_BLOCKING_SETTINGS_LOCAL_UI = "call_blocking_settings_local_ui",
            PS_START_ACTIVITY_ = "ps_start_activity_",
            PS_RINGING_ = "ps_ringing_",
            CALL_BLOCKING_MANUAL_SAVE = "call_blocking_manual_save",
            CALL_BLOCKING_BLOCKTYPE_MUTE_SELECTED = "call_blocking_blocktype_mute_selected",
            CALL_BLOCKING_BLOCKTYPE_HANGUP_SELECTED = "call_blocking_blocktype_hangup_selected",
            CALL_BLOCKING_MYLIST_SHOWN = "call_blocking_mylist_shown",
            CALL_BLOCKING_CALLLOG_DELETE = "call_blocking_calllog_delete",
            CALL_BLOCKING_CALLLOG_SAVE = "call_blocking_calllog_save",
            CALL_BLOCKING_CONTACTS_DELETE = "call_blocking_contacts_delete",
            CALL_BLOCKING_CONTACTS_SAVE = "call_blocking_contacts_save",
            UPDATE_OPTIN_ACCEPTED = "update_optin_accepted",
            UPDATE_OPTIN_PRESSED_BACK = "update_optin_pressed_back",
            UPDATE_OPTIN_ACCEPTED_ON_FIRST_SHOW = "update_optin_accepted_on_first_show",
            UPDATE_OPTIN_SHOWN_IN_AFTERCALL = "update_optin_shown_in_aftercall",
            OVERLAY_PERMISSION_NOTIFICATION_SHOWN_FIRST = "overlay_permission_notification_shown_first",
            OVERLAY_PERMISSION_NOTIFICATION_CLICKED_FIRST = "overlay_permission_notification_clicked_first",
            OVERLAY_PERMISSION_NOTIFICATION_OVERLAY_SHOWN_FIRST = "overlay_permission_notification_overlay_shown_first",
            OVERLAY_PERMISSION_NOTIFICATION_AFTERCALL_SHOWN = "overlay_permission_notification_aftercall_shown",
            OVERLAY_PERMISSION_NOTIFICATION_OVERLAY_ACCEPTED_FIRST = "overlay_permission_notification_overlay_accepted_first",
            UPDATE_OPTIN_SHOWN = "update_optin_shown",
            UPDATE_OPTIN_SHOWN_ON_APP_OPEN = "update_optin_shown_on_app_open",
            UPDATE_OPTIN_SHOWN_FROM_NOTIFICATIONS = "update_optin_shown_from_notifications",
            UPDATE_OPTIN_SHOWN_FIRST_TIME = "update_optin_shown_first_time",
            UPDATE_OPTIN_PRESSED_LATER = "update_optin_pressed_later",
            UPDATE_OPTIN_PRESSED_DONT_ASK_AGAIN = "update_optin_pressed_dont_ask_again",
            WB_USER_ACTIVATED_SILENTLY = "WB_User_Activated_Silently",
            FIRST_TIME_DIALOGUE_CLICK_EULA = "first_time_dialogue_click_eula",
            FIRST_TIME_DIALOGUE_CLICK_PRIVACY_POLICY = "first_time_dialogue_click_privacy_policy",
            FIRST_TIME_DIALOGUE_CLICK_SETTINGS = "first_time_dialogue_click_settings",
            FIRST_TIME_DIALOGUE_CLICK_OK = "first_time_dialogue_click_ok",
            FIRST_TIME_DIALOGUE_IGNORED = "first_time_dialogue_ignored",
            SETTINGS_OPT_OUT = "settings_opt_out",
            WB_USER_EULA_IGNORED = "WB_User_EULA_Ignored",
            WB_USER_EULA_ACCEPTED = "WB_User_EULA_Accepted",

    AFTERCALL_NO_ANSWER_CARD_SHOW = "aftercall_no_answer_card_show",
            AFTERCALL_NO_ANSWER_CARD_CLICKED = "aftercall_no_answer_card_clicked",
            AFTERCALL_QUOTE_CARD_CLICKED = "aftercall_quote_card_clicked",
            MRECT_OVERLAY_CLICKED = "mrect_overlay_clicked",
            AFTERCALL_CLICK_CALL = "aftercall_click_call",
            AFTERCALL_CLICK_BLOCK = "aftercall_click_block",
            AFTERCALL_CLICK_UNBLOCK = "aftercall_click_unblock",
            AFTERCALL_CLICK_REMINDER = "aftercall_click_reminder",
            AFTERCALL_CLICK_FAVOURITE = "aftercall_click_favourite",
            AFTERCALL_CLICK_SMSCUSTOMIZE = "aftercall_click_smscustomize",
            AFTERCALL_CLICK_CANTTALKRIGHTNOW = "aftercall_click_canttalkrightnow",
            AFTERCALL_CLICK_SMSONMYWAY = "aftercall_click_smsonmyway",
            AFTERCALL_CLICK_SMSCALLLATER = "aftercall_click_smscalllater",
            AFTERCALL_CLICK_SETTINGS = "aftercall_click_settings",
            AFTERCALL_SHOWN_FAVOURITE = "aftercall_shown_favourite",

    AFTERCALL_CLICK_SEARCHONGOOGLE = "aftercall_click_searchongoogle",
            AFTERCALL_CLICK_GREETINGS = "aftercall_click_greetings",
            AFTERCALL_CLICK_CALLLOG = "aftercall_click_calllog",
            AFTERCALL_CLICK_EDIT = "aftercall_click_edit",
            AFTERCALL_CLICK_SMS = "aftercall_click_sms",
            AFTERCALL_CLICK_CALL_COUNTER = "aftercall_click_call_counter",
            AFTERCALL_CLICK_CARD_LIST = "aftercall_click_card_list",
            AFTERCALL_APP_ICON_CLICK = "aftercall_app_icon_click",
            AFTERCALL_CLICK_BACK_ACTIVE = "aftercall_click_back_active",
            AFTERCALL_BACK_BADGE_SHOWN = "aftercall_back_badge_shown",
            AFTERCALL_CLICK_QUICK_SMS = "aftercall_click_quick_sms",
            AFTERCALL_CLICK_AD_ACCIDENTAL = "aftercall_click_ad_accidental",
            AFTERCALL_CLICK_ADD_ACCIDENTAL = "aftercall_click_add_accidental",
            AFTERCALL_CLICK_REMINDER_CANCEL = "aftercall_click_reminder_cancel",
            AFTERCALL_CLICK_REMINDER_CUSTOMIZE = "aftercall_click_reminder_customize",
            AFTERCALL_CLICK_REMINDER_5_MIN = "aftercall_click_reminder_5_min",
            AFTERCALL_CLICK_REMINDER_30_MIN = "aftercall_click_reminder_30_min",
            AFTERCALL_CLICK_REMINDER_1_HOUR = "aftercall_click_reminder_1_hour",
            AFTERCALL_CLICK_BLOCK_SUBMIT = "aftercall_click_block_submit",
            AFTERCALL_CLICK_BLOCK_CANCEL = "aftercall_click_block_cancel",
            AFTERCALL_CLICK_CALLYOULATER = "aftercall_click_callyoulater",
            AFTERCALL_CLICK_CALL_AB = "aftercall_click_call_ab",
            AFTERCALL_CLICK_FEATURE = "aftercall_click_feature",
            AFTERCALL_CLICK_GOPREMIUM = "aftercall_click_gopremium",
            AFTERCALL_CLICK_HELPUSIMPROVE = "aftercall_click_helpusimprove",
            AFTERCALL_CLICK_HISTORY = "aftercall_click_history",
            AFTERCALL_CLICK_MAPS = "aftercall_click_maps",
            AFTERCALL_CLICK_MINIMIZE_AB = "aftercall_click_minimize_ab",
            AFTERCALL_CLICK_NATIVE = "aftercall_click_native",
            AFTERCALL_CLICK_QUOTES = "aftercall_click_quotes",
            AFTERCALL_CLICK_WARNYOURFRIENDS = "aftercall_click_warnyourfriends",
            AFTERCALL_CLICK_WRITEEMAIL = "aftercall_click_writeemail",
            AFTERCALL_IDENTIFY_CONTACT_CLICK_CANCEL = "aftercall_identify_contact_click_cancel",
            AFTERCALL_IDENTIFY_CONTACT_CLICK_SUBMIT = "aftercall_identify_contact_click_submit",
            AFTERCALL_SEARCH_COMMITED = "aftercall_search_commited",
            AFTERCALL_SEARCH_SCREEN_SHOW = "aftercall_search_screen_show",

    AFTERCALL_CLICK_SAVE = "aftercall_click_save",
            AFTERCALL_CLICK_RATE_SUBMIT = "aftercall_click_rate_submit",
            OVERLAY_PERMISSION_DENY_CAMPAIGN = "overlay_permission_deny_campaign",
            OVERLAY_PERMISSION_NEVERASK_CAMPAIGN = "overlay_permission_neverask_campaign",
            OVERLAY_PERMISSION_ACCEPT_CAMPAIGN = "overlay_permission_accept_campaign",
            AD_IMPRESSION = "ad_impression",
            AD_INTERSTITIAL_LOADED = "ad_interstitial_loaded";

    /**
     * Interstitial ad, ad limit, WIC_C_SEARCH_SHOWN and settings permission click names are split
     * into their own statement, which changes nothing for callers because each is still a separate
     * public static final field. The permission names come in triples of accept, deny and
     * never-ask-again for contacts, location and phone, and each triple member has its own
     * distinct value. None of the names in this statement is added by getCriticalStats, so none
     * counts as critical unless it is appended there.
     */
    public final static String AD_INTERSTITIAL_DISPLAYED = "ad_interstitial_displayed",
            AD_INTERSTITIAL_CLICK = "ad_interstitial_click",
            AD_INTERSTITIAL_FAILED = "ad_interstitial_failed",
            AD_INTERSTITIAL_CLOSED = "ad_interstitial_closed",
            AD_INTERSTITIAL_LEFT_APPLICATION = "ad_interstitial_left_application",
            AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression",
            AD_LIMIT_OVERLAY_SHOW = "ad_limit_overlay_show",
            AD_LIMIT_OVERLAY_CLICK = "ad_limit_overlay_click",
            AD_APP_EXIT = "ad_app_exit",
            AD_LIMIT_WATERFALL_EXCEED = "ad_limit_waterfall_exceed",
            WIC_C_SEARCH_SHOWN = "wic_c_search_shown",
            AD_LIMIT_WATERFALL_START = "ad_limit_waterfall_start",
            SETTINGS_CLICK_PERMISSION_CONTACTS_NEVER_ASK_AGAIN = "settings_click_permission_contacts_never_ask_again",
            SETTINGS_CLICK_PERMISSION_CONTACTS_ACCEPT = "settings_click_permission_contacts_accept",
            SETTINGS_CLICK_PERMISSION_CONTACTS_DENY = "settings_click_permission_contacts_deny",
            SETTINGS_CLICK_PERMISSION_LOCATION_NEVER_ASK_AGAIN = "settings_click_permission_location_never_ask_again",
            SETTINGS_CLICK_PERMISSION_LOCATION_ACCEPT = "settings_click_permission_location_accept",
            SETTINGS_CLICK_PERMISSION_LOCATION_DENY = "settings_click_permission_location_deny",
            SETTINGS_CLICK_PERMISSION_PHONE_NEVER_ASK_AGAIN = "settings_click_permission_phone_never_ask_again",
            SETTINGS_CLICK_PERMISSION_PHONE_ACCEPT = "settings_click_permission_phone_accept",
            SETTINGS_CLICK_PERMISSION_PHONE_DENY = "settings_click_permission_phone_deny";

    /**
     * Builds the list of stat names treated as critical. It returns a new list on every call, so a
     * caller can add to or remove from its copy without changing what later callers get. The list
     * uses the raw ArrayList type, so elements come back as Object and callers must cast them to
     * String. The names are the constants above, so the list follows their values.
     */
    public static ArrayList getCriticalStats() {
        // The list starts empty with no size hint and grows as the names below are appended.
        // Append order is the only ordering it has, because nothing sorts it. A caller that
        // iterates or reads by index sees FIRST_OVERLAY_PERMISSION_ACCEPT at index 0 and NL_EC at
        // index 23.
        ArrayList array = new ArrayList();
        // Indexes 0 to 2 hold the overlay permission accept, first handshake and first start call
        // names from the second declaration. Moving any of these lines changes the index of every
        // later entry.
        array.add(FIRST_OVERLAY_PERMISSION_ACCEPT);
        array.add(SDK_FIRST_HANDSHAKE);
        array.add(FIRST_SDK_START_CALL);
        // FIRST_AFTERCALL comes from the first declaration while its neighbours come from the
        // second. The list draws on all groups alike, so the statement a constant is declared in
        // says nothing about whether it is critical.
        array.add(FIRST_AFTERCALL);
        // The list stores each constant's value, not its field name, so this entry is the string
        // AdShown. ArrayList.contains compares with equals, which is case-sensitive, so a check
        // for adshown or ad_shown returns false while AdShown returns true.
        array.add(ADSHOWN);
        array.add(ACTIVITYFILL);
        // ACTIVITYFILLOLD sits at index 6 right after ACTIVITYFILL at index 5. Their values,
        // ActivityFill and ActivityFillOld, differ, so they are two entries, and removing one line
        // leaves the other stat critical.
        array.add(ACTIVITYFILLOLD);
        // UPDATE_OPTIN_SHOWN_FIRST_TIME is the only UPDATE_OPTIN name added. UPDATE_OPTIN_SHOWN,
        // UPDATE_OPTIN_ACCEPTED, UPDATE_OPTIN_PRESSED_LATER and the other update opt-in names are
        // not in the result, so a check for any of them returns false.
        array.add(UPDATE_OPTIN_SHOWN_FIRST_TIME);
        // FIRST_TIME_PHONE_CALL and FIRST_TIME_CALL both go in, at indexes 8 and 9. Their values
        // first_time_phone_call and first_time_call differ, so neither entry stands for the other.
        array.add(FIRST_TIME_PHONE_CALL);
        array.add(FIRST_TIME_CALL);

        // These ten are the OPTIN_*_FIRST constants, except OPTIN_SHOWN_FIRST. That constant is
        // defined above but is not in this list, so it is not reported as critical.
        array.add(OPTIN_PERMISSION_PHONE_ACCEPTED_FIRST);
        // The opt-in entries fill indexes 10 to 19 in the same order as their declarations in the
        // first statement. Inserting or removing one here shifts ACTIVEUSERS off index 20 and
        // moves every entry after it by one.
        array.add(OPTIN_PERMISSION_CALLLOG_ACCEPTED_FIRST);
        array.add(OPTIN_PERMISSION_CONTACTS_ACCEPTED_FIRST);
        array.add(OPTIN_CTA_LOCATION_FIRST);
        array.add(OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST);
        // OPTIN_CTA_CONSENT_FIRST and OPTIN_SCREEN_CONSENT_SHOWN_FIRST are two entries with
        // different values, so a consent screen stat and a consent button stat are matched
        // separately.
        array.add(OPTIN_CTA_CONSENT_FIRST);
        array.add(OPTIN_SCREEN_CONSENT_SHOWN_FIRST);
        // OPTIN_CTA_OVERLAY_FIRST and, two lines down, OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST sit
        // beside FIRST_OVERLAY_PERMISSION_ACCEPT at index 0. All three values differ, so each
        // overlay-related name is its own critical entry and none is implied by another.
        array.add(OPTIN_CTA_OVERLAY_FIRST);
        array.add(OPTIN_CTA_CHINESE_FIRST);
        array.add(OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST);

        // The last four entries, indexes 20 to 23, are three user activity counters and NL_EC.
        // Together with the twenty above they bring the list to 24 entries, and no value appears
        // twice.
        array.add(ACTIVEUSERS);
        // MONTHLYACTIVEUSERS is added, but MONTHLYACTIVEUSERSOLD, INACTIVEUSERS and
        // MONTHLYINACTIVEUSERS are not. A check for any of those three against this list returns
        // false even though they are declared next to the ones included.
        array.add(MONTHLYACTIVEUSERS);
        array.add(ACTIVEUSERSOLD);
        // NL_EC closes the list at index 23. Its value is the uppercase text NL_EC, unlike the
        // lowercase names around it, so a lookup must use that exact case to find it.
        array.add(NL_EC);

        // The list is handed back as built, without wrapping it, so the caller gets a mutable list
        // of exactly 24 strings. Every entry comes from a string literal, so none is null and none
        // repeats. Changes the caller makes stay in its own list and do not reach later calls.
        return array;
    }
}
