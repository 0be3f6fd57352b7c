/*
 * Declares the shared-preference keys this app uses, all placed under one "moment/" namespace. The
 * static block builds each key once, when the class is first loaded, by extending MOMENTS_ROOT
 * with a fixed suffix. Every other key therefore depends on MOMENTS_ROOT already being set, and
 * the keys share its prefix. The class has no instance state or methods; callers read the
 * constants directly.
 */
package com.facebook.moments.data;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Only holds constants, so no instance is ever needed; each field is a blank final that gets its
 * value in the static block below.
 */
public class MomentsPrefKeys
{
    /**
     * Parent of every other key here; it is itself derived from SharedPrefKeys.ROOT with the
     * suffix "moment/".
     */
    public static final PrefKey MOMENTS_ROOT;
    /**
     * Each key from here down is a child of MOMENTS_ROOT. Because the fields are blank finals, the
     * compiler requires the static block to assign every one exactly once, so declaring a key
     * without assigning it will not compile.
     */
    public static final PrefKey LAST_SYNC_STATE;
    public static final PrefKey LAST_NOTIFICATION_SEEN_TIME;
    public static final PrefKey NOTIFICATION_UPDATE_RETRY_COUNT;
    public static final PrefKey VERSION_UPDATE_DISMISSED_TIME;
    public static final PrefKey LIVE_SHARE_MOMENT_ID;
    public static final PrefKey LIVE_SHARE_EXPIRATION;
    public static final PrefKey LIVE_SHARE_UPLOAD_COUNT;
    public static final PrefKey LIVE_SHARE_LAST_PHOTO_PATH;
    public static final PrefKey SYNC_NUX_SHOWN;
    public static final PrefKey MESSENGER_CARD_SYNC_NUX_SHOWN;
    public static final PrefKey MESSENGER_ONLY_SYNC_NUX_SHOWN;
    public static final PrefKey SWIPE_NUX_SHOWN;
    public static final PrefKey SYNC_NOT_NOW_TOOLTIP_COUNT;
    public static final PrefKey SYNC_SUGGESTION_HIDE_TOOLTIP_SHOWN;
    public static final PrefKey SUGGESTION_STACK_MAYBE_STACK_EMPTY;
    public static final PrefKey SYNC_FIRST_GROUPING_NOTIFICATION_SHOWN;
    public static final PrefKey PENDING_SUGGESTED_IDS;
    public static final PrefKey PENDING_PHOTO_LOCAL_PATH;
    public static final PrefKey LAST_FACE_REC_NOTIF_TIME;
    public static final PrefKey LAST_FACE_REC_SUGGESTED_IDS;
    public static final PrefKey APP_USAGE_BLOCK_REASON;
    public static final PrefKey APP_USAGE_BLOCK_URL;
    public static final PrefKey APP_USAGE_BLOCK_CHECKED_ON_INIT;
    public static final PrefKey SYNC_SANDBOX;
    public static final PrefKey SYNC_CACHE_PREFIX;
    public static final PrefKey DIRECTORIES_FOR_SCANNING;
    public static final PrefKey IS_INITIAL_SUGGESTION_DIRECTORY_SET;
    public static final PrefKey IS_FIRST_LAUNCH_AFTER_LOGIN;
    public static final PrefKey CAN_ENABLE_SHARE_EXPERIMENT;
    public static final PrefKey SOFT_NAG_TRIALS;
    public static final PrefKey LAST_LOG_LANGUAGE_SETTING_TIME;
    
    static {
        // Must stay first. The lines below read MomentsPrefKeys.MOMENTS_ROOT through the class
        // name, which compiles even before the field is assigned. If this line moved down, those
        // reads would see null and extend would throw a NullPointerException during class loading.
        MOMENTS_ROOT = SharedPrefKeys.ROOT.extend("moment/");
        // Worked case: LAST_SYNC_STATE is MOMENTS_ROOT extended by "last_sync_state". Changing a
        // suffix here changes the key itself, so a value stored under the old key is not found
        // through the new one.
        LAST_SYNC_STATE = MomentsPrefKeys.MOMENTS_ROOT.extend("last_sync_state");
        LAST_NOTIFICATION_SEEN_TIME = MomentsPrefKeys.MOMENTS_ROOT.extend("last_notification_seen_time");
        NOTIFICATION_UPDATE_RETRY_COUNT = MomentsPrefKeys.MOMENTS_ROOT.extend("notification_update_retry_count");
        VERSION_UPDATE_DISMISSED_TIME = MomentsPrefKeys.MOMENTS_ROOT.extend("version_update_dismissed_time");
        LIVE_SHARE_MOMENT_ID = MomentsPrefKeys.MOMENTS_ROOT.extend("live_share_moment_id");
        LIVE_SHARE_EXPIRATION = MomentsPrefKeys.MOMENTS_ROOT.extend("live_share_expiration");
        LIVE_SHARE_UPLOAD_COUNT = MomentsPrefKeys.MOMENTS_ROOT.extend("live_share_upload_count");
        LIVE_SHARE_LAST_PHOTO_PATH = MomentsPrefKeys.MOMENTS_ROOT.extend("live_share_last_photo_path");
        SYNC_NUX_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_nux_shown");
        MESSENGER_CARD_SYNC_NUX_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("messenger_card_sync_nux_shown");
        MESSENGER_ONLY_SYNC_NUX_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("messenger_only_sync_nux_shown");
        SWIPE_NUX_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("swipe_nux_shown");
        SYNC_NOT_NOW_TOOLTIP_COUNT = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_not_now_tooltip_count");
        SYNC_SUGGESTION_HIDE_TOOLTIP_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_suggestion_hide_tooltip_shown");
        SUGGESTION_STACK_MAYBE_STACK_EMPTY = MomentsPrefKeys.MOMENTS_ROOT.extend("suggestion_stack_maybe_stack_empty");
        SYNC_FIRST_GROUPING_NOTIFICATION_SHOWN = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_first_grouping_notification_shown");
        PENDING_SUGGESTED_IDS = MomentsPrefKeys.MOMENTS_ROOT.extend("pending_suggested_ids");
        PENDING_PHOTO_LOCAL_PATH = MomentsPrefKeys.MOMENTS_ROOT.extend("pending_photo_local_path");
        LAST_FACE_REC_NOTIF_TIME = MomentsPrefKeys.MOMENTS_ROOT.extend("last_face_rec_notif_time");
        LAST_FACE_REC_SUGGESTED_IDS = MomentsPrefKeys.MOMENTS_ROOT.extend("last_face_rec_suggested_ids");
        APP_USAGE_BLOCK_REASON = MomentsPrefKeys.MOMENTS_ROOT.extend("app_usage_block_reason");
        APP_USAGE_BLOCK_URL = MomentsPrefKeys.MOMENTS_ROOT.extend("app_usage_block_url");
        APP_USAGE_BLOCK_CHECKED_ON_INIT = MomentsPrefKeys.MOMENTS_ROOT.extend("app_usage_block_checked_on_init");
        SYNC_SANDBOX = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_sandbox");
        SYNC_CACHE_PREFIX = MomentsPrefKeys.MOMENTS_ROOT.extend("sync_cache_prefix");
        DIRECTORIES_FOR_SCANNING = MomentsPrefKeys.MOMENTS_ROOT.extend("directories_for_scanning");
        IS_INITIAL_SUGGESTION_DIRECTORY_SET = MomentsPrefKeys.MOMENTS_ROOT.extend("is_initial_suggestion_directory_set");
        IS_FIRST_LAUNCH_AFTER_LOGIN = MomentsPrefKeys.MOMENTS_ROOT.extend("is_first_launch_after_login");
        CAN_ENABLE_SHARE_EXPERIMENT = MomentsPrefKeys.MOMENTS_ROOT.extend("can_enable_share_experiment");
        SOFT_NAG_TRIALS = MomentsPrefKeys.MOMENTS_ROOT.extend("soft_nag_trials");
        // To add a key, declare the field above and assign it here from MOMENTS_ROOT, after
        // MOMENTS_ROOT's own assignment.
        LAST_LOG_LANGUAGE_SETTING_TIME = MomentsPrefKeys.MOMENTS_ROOT.extend("last_log_language_setting_time");
    }
}
