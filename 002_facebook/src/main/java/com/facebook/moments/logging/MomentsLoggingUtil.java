/*
 * Builds and sends analytics events for the Moments app. Most public log methods put their values
 * into typed maps keyed by parameter name and pass them to the static logEvent, which builds one
 * HoneyClientEvent and reports it through the AnalyticsLogger. logAppOpen works differently: it
 * works out an open reason from the notification intent, reads battery level and connectivity, and
 * hands them to SyncDataManager. getInstance builds the shared instance lazily from an injector.
 * logLanguageSetting keeps a timestamp in shared preferences so it logs at most once a day, and
 * the static helpers at the end fall back to defaults when input is missing.
 */
package com.facebook.moments.logging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.common.hardware.SystemBatteryStateManager;
import com.facebook.common.time.SystemClock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.appusageblock.AppUsageBlockReason;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatAppOpenReason;
import com.facebook.moments.model.xplat.SyncXPlatConnectivityType;
import com.facebook.moments.model.xplat.SyncXPlatLocalNotifType;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.SyncXPlatSyncSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.notification.NotificationData;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MomentsLoggingUtil {

  private static final String TAG = MomentsLoggingUtil.class.getSimpleName();
  /**
   * Equals 86,400,000 ms. It is compared against a millisecond difference in isIntervalExceeded.
   */
  private static final Long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
  /**
   * Volatile so the unlocked first check in getInstance sees an instance that another thread has
   * fully built.
   */
  private static volatile MomentsLoggingUtil sInstance;

  private final BatteryStateManager batteryStateManager;
  private final SyncDataManager syncDataManager;
  private final Context context;
  private final SystemClock clock;
  private final AnalyticsLogger analyticsLogger;
  private final FbSharedPreferences fbSharedPreferences;

  /**
   * A map from an Android app's package name to the name logged when sharing to that app.
   */
  public static final Map<String, String> appSurfaceByPackage;
  static {
    Map<String, String> surfaceByPackage = new HashMap<String, String>();
    surfaceByPackage.put("com.facebook.orca", "messenger_platform");
    surfaceByPackage.put("com.facebook.katana", "native_facebook");
    surfaceByPackage.put("com.instagram.android", "instagram");
    surfaceByPackage.put("com.whatsapp", "whatsapp");
    surfaceByPackage.put("com.android.mms", "android_mms");
    surfaceByPackage.put("com.android.email", "mail");
    surfaceByPackage.put("com.google.android.gm", "gmail");
    // Wrapping the map makes any later put throw UnsupportedOperationException, so the lookup in
    // getSurfaceName stays fixed.
    appSurfaceByPackage = Collections.unmodifiableMap(surfaceByPackage);
  }

  /**
   * Uses double-checked locking: the lock is taken only while no instance exists, and the field is
   * checked again inside the lock so only one thread builds it. If the injector is null and
   * nothing is built yet, this returns null.
   */
  public static MomentsLoggingUtil getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (MomentsLoggingUtil.class) {
        if (sInstance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeValue = scopeSet.save();
            try {
              // The singleton scope is entered before create runs. The finally blocks exit it and
              // restore the saved ScopeSet state even if create throws, so the injector's scope
              // state is unwound either way.
              InjectorThreadStack newlyEnteredScope =
                injector.getInstance(SingletonScope.class).enterScope();
              try {
                // The instance is built from the application injector, not the caller's injector,
                // so its dependencies come from the application level.
                InjectorLike applicationInjector = injector.getApplicationInjector();
                sInstance = create(applicationInjector
                );
              } finally {
                SingletonScope.exitScope(newlyEnteredScope);
              }
            } finally {
              scopeSet.restoreState(scopeValue);
            }
          }
        }
      }
    }
    return sInstance;
  }

  private static MomentsLoggingUtil create(InjectorLike injector) {
    return new MomentsLoggingUtil(
      SystemBatteryStateManager.getInstance(injector),
      SyncDataManager.getInstance(injector),
      injector.getInstance(Context.class),
      SystemClockMethodAutoProvider.getInstance(injector),
      AnalyticsLoggerMethodAutoProvider.getInstance(injector),
      FbSharedPreferencesImpl.getInstance(injector));
  }

  @Inject
  public MomentsLoggingUtil(
    BatteryStateManager batteryStateManager,
    SyncDataManager syncDataManager,
    Context context,
    SystemClock clock,
    AnalyticsLogger analyticsLogger,
    FbSharedPreferences fbSharedPreferences) {

    this.batteryStateManager = batteryStateManager;
    this.syncDataManager = syncDataManager;
    this.context = context;
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
    this.fbSharedPreferences = fbSharedPreferences;
  }

  /**
   * Turns an action into the surface name used as activity_type in export events. Action types not
   * listed in the switch return null.
   */
  private static String getSurfaceName(PhotoActionSpec photoActionSpec) {
    String surfaceStr = null;
    switch (photoActionSpec.getActionType()) {
      case SHARE:
        ActivityInfo activityInfo = photoActionSpec.getActivityInfo();
        // Share targets in appSurfaceByPackage get their fixed name, such as com.whatsapp becoming
        // "whatsapp". Any other package becomes "more_sheet:" plus the package, so com.example.app
        // gives "more_sheet:com.example.app".
        surfaceStr = (appSurfaceByPackage.get(activityInfo.packageName) != null) ?
          appSurfaceByPackage.get(activityInfo.packageName) :
          "more_sheet:" + activityInfo.packageName;
        break;
      case DOWNLOAD:
        surfaceStr = "save_to_camera_roll";
        break;
      case UNSHARE:
        surfaceStr = "unsync";
        break;
      case FACES:
        surfaceStr = "faces_picker";
        break;
      case COPY_TO:
        surfaceStr = "copy_to";
        break;
      default:
    }
    return surfaceStr;
  }

  /**
   * With a null intent, or a notification type not listed below, the reason stays USER_TAP.
   */
  public final void logAppOpen(boolean isColdStart, Intent data) {
    SyncXPlatAppOpenReason reason = SyncXPlatAppOpenReason.USER_TAP;
    if (data != null) {
      switch (NotificationUtil.getNotificationType(data)) {
        case FACE_DETECT_NOTIFICATION:
          reason = SyncXPlatAppOpenReason.SWIPE_FACE_DETECT_NOTIF;
          break;
        case FACE_REC_NOTIFICATION:
          reason = SyncXPlatAppOpenReason.SWIPE_FACE_REC_NOTIF;
          break;
        case PHOTO_GROUPING_FINISHED:
          reason = SyncXPlatAppOpenReason.SWIPE_GROUPING_PAUSED_NOTIF;
          break;
        case MOMENTS_PHOTO_FAVORITE:
        case MOMENTS_PHOTO_SYNC:
        case MOMENTS_PHOTO_COMMENT:
        case MOMENTS_USER_ADD:
        // All these remote notification types collapse into a single reason, so the log does not
        // tell them apart.
        case OTHER_REMOTE_NOTIFICATION:
          reason = SyncXPlatAppOpenReason.SWIPE_REMOTE_NOTIF;
          break;
      }
    }
    syncDataManager.onAppOpened(
      isColdStart,
      reason,
      batteryStateManager.getBatteryLevel() * 100.0f,
      getConnectivityType());
  }

  /**
   * Returns NONE when there is no active network or it is not connected. Wi-Fi and WiMAX both
   * count as WIFI, mobile counts as CELL, and any other type, such as Ethernet, stays UNKNOWN.
   */
  private SyncXPlatConnectivityType getConnectivityType() {
    SyncXPlatConnectivityType connectivityType = SyncXPlatConnectivityType.UNKNOWN;
    ConnectivityManager cm = (ConnectivityManager) context
      .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    if (!isConnected) {
      connectivityType = SyncXPlatConnectivityType.NONE;
    } else {
      switch (activeNetwork.getType()) {
        case ConnectivityManager.TYPE_WIFI:
        case ConnectivityManager.TYPE_WIMAX:
          connectivityType = SyncXPlatConnectivityType.WIFI;
          break;
        case ConnectivityManager.TYPE_MOBILE:
          connectivityType = SyncXPlatConnectivityType.CELL;
          break;
      }
    }
    return connectivityType;
  }

  public final void logScheduledLocalNotif(SyncXPlatLocalNotifType localNotifType,
    long fireTimestamp) {
    // The time fields go into the Long map because epoch seconds need a long.
    Map<String, Long> timeFields = new HashMap<>();
    Map<String, String> requiredExtras = new HashMap<>();
    requiredExtras.put("local_notif_type", localNotifType.name().toLowerCase());
    // Both times are divided by 1000 to give seconds, using integer division, so a fire time of
    // 1,999 ms is logged as 1.
    timeFields.put("schedule_date", clock.now() / 1000L);
    timeFields.put("fire_date", fireTimestamp / 1000L);
    logEvent(analyticsLogger, "moments_scheduled_local_notif_event", null,
      (HashMap<String, String>) requiredExtras,
      null, null, (HashMap<String, Long>) timeFields, null, null);
  }

  public final void logHideSuggestion(SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit) {
    SyncXPlatSyncSuggestionType suggestionType = SyncModelUtils.getSyncSuggestionType(
      suggestionDisplayUnit);
    // The photo count is the size of the display unit's photo list.
    int photoCount = suggestionDisplayUnit.getPhotoCollection().getPhotos().size();

    logHideSuggestionEvent(suggestionType, photoCount);
  }

  private void logHideSuggestionEvent(SyncXPlatSyncSuggestionType suggestionType, int photoCount) {
    Map<String, Integer> extrasInt = new HashMap<>();
    Map<String, String> extrasStr = new HashMap<>();
    extrasStr.put("suggestion_type", suggestionType.name().toLowerCase());
    extrasInt.put("photo_count", photoCount);
    logEvent(analyticsLogger, "moments_hide_suggestion_event", null,
      (HashMap<String, String>) extrasStr,
      null, (HashMap<String, Integer>) extrasInt, null, null, null);
  }

  /**
   * A null photo list counts as empty, which gives photo_count 0 and an empty photo_owners list.
   * The photo count counts every photo, while owners are deduplicated.
   */
  private void logExport(String surface, boolean isCompleted, List<SyncXPlatPhoto> photos,
    String exportSurface) {
    photos = (photos != null) ? photos : new ArrayList<SyncXPlatPhoto>();
    Set<String> photoOwners = new HashSet<>();

    // Owners with a null object or an empty uuid are skipped. The set removes repeats, so photos
    // owned by a, a and b give photo_owners [a, b] with photo_count 3.
    for (SyncXPlatPhoto photo: photos) {
      if (photo.getOwner() != null && !StringUtil.isEmpty(photo.getOwner().getUuid())) {
        photoOwners.add(photo.getOwner().getUuid());
      }
    }

    // The list order follows HashSet iteration, not the order of the photos.
    ArrayList<String> photoOwnersList = new ArrayList<>(photoOwners);
    Map<String, ArrayList<String>> extrasStrArray = new HashMap<>();
    Map<String, String> extrasStr = new HashMap<>();
    Map<String, Boolean> extrasBool = new HashMap<>();
    Map<String, Integer> extrasInt = new HashMap<>();

    extrasStrArray.put("photo_owners", photoOwnersList);
    extrasStr.put("activity_type", surface);
    extrasStr.put("export_surface", exportSurface);
    extrasInt.put("photo_count", photos.size());
    extrasBool.put("export_completed", isCompleted);

    // The HashMap casts hold because each map was created as a HashMap above.
    logEvent(analyticsLogger, "moments_export_event", null,
      (HashMap<String, String>) extrasStr,
      (HashMap<String, Boolean>) extrasBool,
      (HashMap<String, Integer>) extrasInt,
      null,
      null,
      (HashMap<String, ArrayList<String>>) extrasStrArray);
  }

  public final void logExportPhotos(PhotoActionSpec photoActionSpec, boolean isCompleted,
    List<SyncXPlatPhoto> photos, String exportSurface) {
    String surface = getSurfaceName(photoActionSpec);
    logExport(surface, isCompleted, photos, exportSurface);
  }

  public final void logUsageBlock(AppUsageBlockReason reason) {
    Map<String, String> extrasStr = new HashMap<>();
    // A null reason still logs the event, just without a block_reason parameter.
    if (reason != null) {
      extrasStr.put("block_reason", reason.getLoggingValue());
    }
    logEvent(analyticsLogger, "moments_usage_block", null, (HashMap<String, String>) extrasStr,
      null, null, null, null, null);
  }

  public final void logNotifPushReceived(String notifUuid, String notificationMessage) {
    Map<String, String> extrasStr = new HashMap<>();
    // Null inputs become empty strings, so both keys are always present in the event.
    String uuid = Strings.nullToEmpty(notifUuid);
    String message = Strings.nullToEmpty(notificationMessage);
    extrasStr.put("notification_uuid", uuid);
    extrasStr.put("notification_message", message);
    logEvent(analyticsLogger, "moments_notif_push_received", null, (HashMap<String, String>) extrasStr,
      null, null, null, null, null);
  }

  public final void logRemoteNotifRendered(NotificationData notificationData) {
    Map<String, String> extrasStr = new HashMap<>();
    // With null notification data, the event is still sent but has no notification_uuid.
    if (notificationData != null) {
      extrasStr.put("notification_uuid", notificationData.uuid);
    }
    logEvent(analyticsLogger, "moments_remote_notif_rendered_locally", null,
        (HashMap<String, String>) extrasStr, null, null, null, null, null);
  }

  public final void logTutorialStep(TutorialStep tutorialStep) {
    String nuxStepScenario = null;
    Map<String, String> extrasStr = new HashMap<>();
    // The step number is logged as the enum name in lower case, such as "three" for THREE.
    extrasStr.put("nux_step_num", tutorialStep.toString().toLowerCase());
    switch (tutorialStep) {
      case ONE: nuxStepScenario = "main_fragment_click_next"; break;
      case TWO: nuxStepScenario = "main_fragment_click_sync"; break;
      case THREE: nuxStepScenario = "main_fragment_tap_on_feed_card"; break;
      case FOUR: nuxStepScenario = "permalink_click_next"; break;
      case FIVE: nuxStepScenario = "permalink_click_done"; break;
    }
    extrasStr.put("nux_step_scenario", nuxStepScenario);
    logEvent(analyticsLogger, "moments_tutorial_steps", null, (HashMap<String, String>) extrasStr,
      null, null, null, null, null);
  }

  /**
   * This method builds a HashMap directly, so logEvent can take it without a cast.
   */
  public final void logCancelNux(String nuxType) {
    HashMap<String, String> eventParams = new HashMap<>();
    eventParams.put("nux_type", Strings.nullToEmpty(nuxType));
    logEvent(analyticsLogger, "moments_cancel_nux", null, eventParams, null, null, null, null, null);
  }

  public final void logEnterSelectionMode(String selectionSurface, boolean wasLongPress) {
    String surface = Strings.nullToEmpty(selectionSurface);
    Map<String, String> extrasStr = new HashMap<>();
    Map<String, Boolean> extrasBool = new HashMap<>();

    extrasStr.put("selection_surface", surface);
    extrasBool.put("was_long_press", wasLongPress);
    logEvent(analyticsLogger, "moments_enter_photo_selection_mode", null,
      (HashMap<String, String>) extrasStr, (HashMap<String, Boolean>) extrasBool,
      null, null, null, null);
  }

  public final void logEditSuggestion(SyncActionSource syncActionSource) {
    // Both values fall back to UNDEFINED when their source is missing. They are lower-cased with
    // Locale.US, so the strings do not change with the device locale.
    String suggestionType = getSuggestionType(syncActionSource).name().toLowerCase(Locale.US);
    String syncInterface = getSyncInterface(syncActionSource).name().toLowerCase(Locale.US);
    SyncXPlatSuggestionDisplayUnit unit = syncActionSource.displayUnit;

    Map<String, String> extrasStr = new HashMap<>();
    Map<String, Integer> extrasInt = new HashMap<>();

    extrasStr.put("suggestion_type", suggestionType);
    extrasStr.put("interface", syncInterface);
    // photo_count is left out when the collection or its photo list is null, rather than being
    // logged as 0.
    if (unit != null && unit.getPhotoCollection() != null
      && unit.getPhotoCollection().getPhotos() != null) {
      extrasInt.put("photo_count", unit.getPhotoCollection().getPhotos().size());
    }
    // Only the first audience is counted. The chain checks the list for null and for being
    // empty before get(0) runs.
    if (unit != null && unit.getSuggestionUnit() != null
      && CollectionUtil.isNotEmpty(unit.getSuggestionUnit().getAudiences())
      && unit.getSuggestionUnit().getAudiences().get(0) != null
      && unit.getSuggestionUnit().getAudiences().get(0).getUsers() != null) {
      extrasInt.put("original_audience_count",
        unit.getSuggestionUnit().getAudiences().get(0).getUsers().size());
    }
    logEvent(analyticsLogger, "moments_edit_suggestion", null, (HashMap<String, String>) extrasStr,
      null, (HashMap<String, Integer>) extrasInt, null, null, null);
  }

  public final void logOpenAudiencePicker(String audiencePickerSurface, int originalAudienceCount,
    boolean hasInitialFolder) {
    Map<String, String> extrasStr = new HashMap<>();
    Map<String, Integer> extrasInt = new HashMap<>();
    Map<String, Boolean> extrasBool = new HashMap<>();

    extrasStr.put("audience_picker_surface", audiencePickerSurface);
    extrasInt.put("original_audience_count", originalAudienceCount);
    extrasBool.put("has_initial_folder", hasInitialFolder);
    logEvent(analyticsLogger, "moments_open_audience_picker", null,
      (HashMap<String, String>) extrasStr, (HashMap<String, Boolean>) extrasBool,
      (HashMap<String, Integer>) extrasInt, null, null, null);
  }

  /**
   * This logs at most once per day. The stored time defaults to 0, so the first call logs as long
   * as the clock is more than a day past zero.
   */
  public final void logLanguageSetting(boolean isShareExperimentOn) {
    long lastLogTime = fbSharedPreferences.getLong(MomentsPrefKeys.LAST_LOG_LANGUAGE_SETTING_TIME, 0L);
    long now = clock.now();
    // For example, with a stored time of 1,000 and now equal to 86,400,999, the difference is
    // 86,399,999, which is not greater than one day, so nothing is logged.
    if (isIntervalExceeded(lastLogTime, now)) {
      Map<String, String> extrasStr = new HashMap<>();
      extrasStr.put("display_language", Locale.getDefault().getDisplayLanguage());
      extrasStr.put("is_share_experiment_on", isShareExperimentOn ? "true" : "false");
      logEvent(analyticsLogger, "moments_language_setting", null, (HashMap<String, String>) extrasStr,
        null, null, null, null, null);
      // The saved time comes from a second clock read, not from now, so it can be slightly later
      // than the time that was checked. commit writes the preference before returning.
      fbSharedPreferences.edit().putLong(MomentsPrefKeys.LAST_LOG_LANGUAGE_SETTING_TIME, clock.now())
        .commit();
    }
  }

  /**
   * The comparison is strict, so a gap of exactly 86,400,000 ms does not count as exceeded.
   */
  private static boolean isIntervalExceeded(long lastLogTime, long currentTime) {
    return (currentTime - lastLogTime) > ONE_DAY_MILLIS;
  }

  /**
   * Logs a custom event with optional extras.
   */
  public static void logEvent(
    AnalyticsLogger analyticsLogger,
    String eventName,
    String context,
    HashMap<String, String> extras,
    HashMap<String, Boolean> extrasBool,
    HashMap<String, Integer> extrasInt,
    HashMap<String, Long> extrasLong,
    HashMap<String, Double> extrasDouble,
    HashMap<String, ArrayList<String>> extrasStrArray) {
    // One event is built here and reported once at the end. Each map that is null is skipped.
    HoneyClientEvent evt = new HoneyClientEvent(eventName);
    // The context is set only when it is non-null and non-empty.
    if (!StringUtil.isEmpty(context)) {
      evt.setContext(context);
    }
    if (extras != null) {
      evt.addParameters(extras);
    }
    if (extrasBool != null) {
      // Entries with a null key or a null value are dropped instead of being added. The same check
      // applies to the int, long, double and array maps below.
      for (Map.Entry<String, Boolean> entry : extrasBool.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          evt.addParameter(entry.getKey(), entry.getValue().booleanValue());
        }
      }
    }
    if (extrasInt != null) {
      for (Map.Entry<String, Integer> entry : extrasInt.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          evt.addParameter(entry.getKey(), entry.getValue().intValue());
        }
      }
    }
    if (extrasLong != null) {
      for (Map.Entry<String, Long> entry : extrasLong.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          evt.addParameter(entry.getKey(), entry.getValue().longValue());
        }
      }
    }
    if (extrasDouble != null) {
      for (Map.Entry<String, Double> entry : extrasDouble.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          evt.addParameter(entry.getKey(), entry.getValue().doubleValue());
        }
      }
    }
    if (extrasStrArray != null) {
      for (Map.Entry<String, ArrayList<String>> entry : extrasStrArray.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          // Each string list becomes a Jackson JSON array that keeps the list order, and is added
          // as one parameter under its key.
          ArrayNode jsonArray = new ArrayNode(JsonNodeFactory.instance);
          for (String value : entry.getValue()) {
            jsonArray.add(value);
          }
          evt.addParameter(entry.getKey(), jsonArray);
        }
      }
    }
    analyticsLogger.reportEvent(evt);
  }

  /**
   * The result starts at 0, so a null or empty list returns 0 and dates at or below 0 never win.
   * For dates 10, 30 and 20 the result is 30.
   */
  public static double getLatestPhotoDate(List<SyncXPlatPhoto> photos) {
    double latestPhotoDate = 0;
    if (!CollectionUtil.isEmpty(photos)) {
      for (SyncXPlatPhoto syncPhoto : photos) {
        latestPhotoDate = (syncPhoto.getDate() > latestPhotoDate) ?
          syncPhoto.getDate() : latestPhotoDate;
      }
    }
    return latestPhotoDate;
  }

  /**
   * Returns UNDEFINED when the source or its display unit is null. Otherwise the type comes from
   * SyncModelUtils.
   */
  public static SyncXPlatSyncSuggestionType getSuggestionType(SyncActionSource syncActionSource) {
    return syncActionSource != null && syncActionSource.displayUnit != null ?
      SyncModelUtils.getSyncSuggestionType(syncActionSource.displayUnit) :
      SyncXPlatSyncSuggestionType.UNDEFINED;
  }

  /**
   * Returns the source's own interface, or UNDEFINED when the source or its interface is null.
   */
  public static SyncXPlatSyncInterface getSyncInterface(SyncActionSource syncActionSource) {
    return syncActionSource != null && syncActionSource.syncInterface != null ?
        syncActionSource.syncInterface : SyncXPlatSyncInterface.UNDEFINED;
  }

  /**
   * Always returns a new list, never null. It stays empty unless the first audience has a user
   * list.
   */
  public static ArrayList<String> getAudienceUserIds(SyncXPlatSuggestionDisplayUnit displayUnit) {
    ArrayList<String> audienceUserIds;
    if (displayUnit == null) {
      audienceUserIds = new ArrayList<>();
    } else {
      audienceUserIds = new ArrayList<>();
      // getSuggestionUnit() is checked for null, like the audience list and its first entry.
      if (displayUnit.getSuggestionUnit() != null &&
        CollectionUtil.isNotEmpty(displayUnit.getSuggestionUnit().getAudiences()) &&
        displayUnit.getSuggestionUnit().getAudiences().get(0) != null &&
        displayUnit.getSuggestionUnit().getAudiences().get(0).getUsers() != null) {
        // The first audience's users are turned into uuids by getUuids, and those are converted by
        // toFbIds.
        audienceUserIds.addAll(SyncModelUtils.toFbIds(SyncModelUtils.getUuids(
          displayUnit.getSuggestionUnit().getAudiences().get(0).getUsers())));
      }
    }
    return audienceUserIds;
  }

  /**
   * Returns 0 when the unit, its photo collection, or its photo list is null, and also when the
   * list is empty.
   */
  public static int getPhotoCount(SyncXPlatSuggestionDisplayUnit displayUnit) {
    return (displayUnit == null || displayUnit.getPhotoCollection() == null
      || CollectionUtil.isEmpty(displayUnit.getPhotoCollection().getPhotos())) ? 0 :
      displayUnit.getPhotoCollection().getPhotos().size();
  }

  /**
   * Steps in the order logTutorialStep maps them, from the main fragment steps through to the
   * permalink steps.
   */
  public enum TutorialStep {
    ONE, TWO, THREE, FOUR, FIVE
  }
}
