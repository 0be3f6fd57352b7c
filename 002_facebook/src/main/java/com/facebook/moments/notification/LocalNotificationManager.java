/*
 * Turns push payloads and locally generated events into Android system notifications, attaching a
 * photo thumbnail as the large icon when one can be loaded. A typed remote push whose photo is not
 * yet in the cached data store is parked in pendingNotifications, and a cloud fetch is started.
 * When the store later reports new notifications, the dispatch listener runs updateRunnable, which
 * retries each parked entry and shows those whose photo has arrived. Bitmaps come from the image
 * pipeline through futures that are either awaited synchronously or handed to a callback on the
 * executor. Direct display goes through showNotification, which builds, posts and logs by type.
 */
package com.facebook.moments.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.content.SecurePendingIntent;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.MomentsActivity;
import com.facebook.moments.appusageblock.AppUsageBlockCheckHelper;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.CloudMutationsService;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.model.xplat.SyncXPlatLocalNotifType;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.sync.SuggestionStackStateUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.wear.NotificationManagerCompatMethodAutoProvider;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class LocalNotificationManager {
  final static String TAG = LocalNotificationManager.class.getSimpleName();
  /**
   * Attribution passed with each image-pipeline fetch made by loadBitmap.
   */
  private static final CallerContext callerContext = CallerContext.create(LocalNotificationManager.class, AnalyticsTag.UNKNOWN);
  /**
   * Volatile so the unlocked first check in getInstance sees a fully constructed singleton.
   */
  private static volatile LocalNotificationManager instance;
  private final NotificationManagerCompat notificationManager;
  private final FbSharedPreferences prefs;
  private final CachedDataStore dataStore;
  private final FbAlarmManager alarmManager;
  final ExecutorService executorService;
  private final Clock clock;
  final Context context;
  private final ImagePipeline imagePipeline;
  final Resources resources;
  private final AndroidThreadUtil threadUtil;
  private final LocalAssetsScanner localAssetsScanner;
  private final MomentsLoggingUtil loggingUtil;
  private final SystemClock systemClock;
  /**
   * Resolved once in the constructor and reused for both the accent color and the LED color of
   * every notification.
   */
  private final int primaryColor;
  private AppUsageBlockCheckHelper appUsageBlockCheckHelper;

  /**
   * One shared task, submitted by the dispatch listener; each run walks the pending set once.
   */
  final Runnable updateRunnable;

  /**
   * Unique and locally incremented counter for assigning notification id's.
   */
  @GuardedBy("this")
  private int notificationCounter = NotificationConstants.BASE_NOTIFICATION_ID + 2;

  /**
   * Notification that can't be displayed right now are kept here temporarily.
   */
  @GuardedBy("this")
  Set<NotificationData> pendingNotifications;

  @GuardedBy("this")
  private Set<String> pendingUuids;

  /**
   * Resolves each dependency from the injector in constructor-parameter order; SystemClock is
   * requested twice, once for the Clock parameter and once for systemClock.
   */
  private static LocalNotificationManager newInstance(final InjectorLike injector) {
    return new LocalNotificationManager(
        NotificationManagerCompatMethodAutoProvider.getInstance(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        injector.getInstance(Context.class),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        CachedDataStore.getInstance(injector),
        FbAlarmManagerImpl.getInstance(injector),
        ImagePipelineMethodAutoProvider.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        LocalAssetsScanner.getInstance(injector),
        MomentsLoggingUtil.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        AppUsageBlockCheckHelper.getInstance(injector));
  }

  /**
   * Lazily creates the singleton with double-checked locking. The injector matters only on first
   * creation; a null injector before then returns null. Construction runs inside the singleton
   * scope with the application injector, and the saved scope state is restored in finally even if
   * construction throws.
   */
  public static LocalNotificationManager getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized(LocalNotificationManager.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte b = scopeSet.save();
          try {
            InjectorThreadStack injectorThreadStack = injector.
                getInstance(SingletonScope.class).enterScope();
            try {
              instance = newInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.restoreState(b);
          }
        }

      }
    }

    return instance;
  }

  /**
   * Besides storing dependencies, it registers a scanner listener and a data-store listener that
   * both refer to this instance. It creates pendingNotifications as a LinkedHashSet, so retries
   * follow arrival order.
   */
  @Inject
  public LocalNotificationManager(
      final NotificationManagerCompat notificationManager,
      final FbSharedPreferences prefs,
      final Context context,
      @DefaultExecutorService final ExecutorService executorService,
      final Resources resources,
      final Clock clock,
      final CachedDataStore dataStore,
      final FbAlarmManager alarmManager,
      final ImagePipeline imagePipeline,
      final AndroidThreadUtil threadUtil,
      final LocalAssetsScanner localAssetsScanner,
      final MomentsLoggingUtil loggingUtil,
      final SystemClock systemClock,
      final AppUsageBlockCheckHelper appUsageBlockCheckHelper) {
    this.notificationManager = notificationManager;
    this.context = context;
    this.executorService = executorService;
    this.resources = resources;
    this.clock = clock;
    this.dataStore = dataStore;
    this.alarmManager = alarmManager;
    this.imagePipeline = imagePipeline;
    this.pendingUuids = Sets.newHashSet();
    this.prefs = prefs;
    this.threadUtil = threadUtil;
    this.localAssetsScanner = localAssetsScanner;
    this.loggingUtil = loggingUtil;
    this.systemClock = systemClock;
    this.appUsageBlockCheckHelper = appUsageBlockCheckHelper;

    this.localAssetsScanner.setListener(new LocalNotificationManager$1(this));

    this.primaryColor = this.resources.getColor(R.color.sync_primary_color);
    this.dataStore.addListener(new LocalNotificationManager$NotificationDispatchListener(this));
    this.pendingNotifications = Sets.newLinkedHashSet();
    this.updateRunnable = new NotificationUpdateRunnable();
  }

  /**
   * Shows a suggestion notification. Blocks while the photo's bitmap is loaded.
   * @param photo Sample photo of suggestion stack for notification
   * @param type Type of local notification
   */
  public final void showSuggestionNotification(
      final String message,
      final int notificationId,
      final SyncXPlatPhoto photo,
      NotificationConstants.NotificationType type) {
    // This must run off the UI thread, because future.get() below blocks until the bitmap load
    // finishes.
    threadUtil.assertOnNonUiThread();
    SuggestionStackStateUtil.setSuggestionStackShown(false, prefs);
    // Uses the caller's id, so a later call with the same id replaces this notification in the
    // tray; no uuid is attached and vibration is off.
    final NotificationData data =
        new NotificationData(
            notificationId, null, message, R.raw.sync_suggestion, false, type);
    if (photo == null) {
      showNotification(data);
    } else {
      ListenableFuture<Bitmap> future = loadBitmap(photo);
      try {
        // get() yields null when the fetch failed or returned no bitmap; setLargeIcon then
        // receives null and the notification shows without an icon.
        Bitmap b = future.get();
        showNotification(data, b);
      } catch (InterruptedException e) {
        // On interruption or a failed future, the notification is still shown, only without a
        // large icon.
        showNotification(data);
        BLog.error(TAG, "Failed to get bitmap", e);
      } catch (ExecutionException e) {
        showNotification(data);
        BLog.error(TAG, "Failed to get bitmap", e);
      }
    }
  }

  public final void handleSystemTrayNotification(final MomentsSystemTrayNotification trayNotification) {
    // Each tray push takes a fresh local id, so successive pushes don't replace one another.
    final NotificationData data = buildNotificationData(
        trayNotification, nextNotificationId(), R.raw.sync_received);
    // Null data means an empty message, and such pushes are dropped. Generic remote pushes are
    // shown at once, while typed ones first look up their photo in the cached store.
    if (data != null) {
      if (data.type == NotificationConstants.NotificationType.OTHER_REMOTE_NOTIFICATION) {
        showNotification(data);
      } else {
        final SyncXPlatPhoto photo = getFirstPhoto(
            findSyncNotification(data.uuid));
        if (photo == null) {
          // The photo isn't cached yet, so the data is parked and a cloud fetch is started; the
          // resulting store update triggers the retry through the dispatch listener.
          synchronized (this) {
            pendingNotifications.add(data);
          }
          CloudMutationsService.startFetch(context, true);
        } else {
          showNotificationWithPhoto(data, photo);
        }
      }
    }
  }

  /**
   * Return notification data object.
   *
   * @return NotificationData, return null if notification text is empty.
   */
  private NotificationData buildNotificationData(
      final MomentsSystemTrayNotification trayNotification,
      int localNotificationId,
      int soundId) {
    final String message = trayNotification.mMessage;
    final String uuid = NotificationUtil.getUuid(trayNotification);
    // Receipt is logged before the message is checked, so pushes with empty text are logged too.
    loggingUtil.logNotifPushReceived(uuid, message);
    NotificationData notifData = null;
    if (!StringUtil.isEmpty(message)) {
      NotificationConstants.NotificationType notificationType;
      try {
        // Maps the type string onto the enum regardless of case; for example, "moments_user_add"
        // becomes MOMENTS_USER_ADD. An unknown string throws IllegalArgumentException and a
        // missing type throws NullPointerException, and both fall back to
        // OTHER_REMOTE_NOTIFICATION.
        notificationType =
            NotificationConstants.NotificationType.valueOf(trayNotification.mType.toUpperCase(Locale.US));
      } catch (IllegalArgumentException | NullPointerException e) {
        notificationType = NotificationConstants.NotificationType.OTHER_REMOTE_NOTIFICATION;
      }
      notifData = new NotificationData(
          localNotificationId, uuid, message, soundId, true, notificationType);
    }
    return notifData;
  }

  /**
   * Callback method that handles the notification update event.
   *
   * @param notifications iterator over the pending notifications
   */
  private synchronized void showPendingNotifications(Iterator<NotificationData> notifications) {
    // Consumes exactly one element per call, which lets the caller's hasNext loop advance; an
    // entry whose photo is still missing stays in the set for a later update.
    final NotificationData pendingNotification = notifications.next();
    SyncXPlatPhoto photo = getFirstPhoto(
        findSyncNotification(pendingNotification.uuid));
    if (photo != null) {
      // Removing through the iterator keeps the ongoing iteration valid. Once the last parked
      // entry is gone, the cloud fetch service is stopped.
      notifications.remove();
      if (pendingNotifications.isEmpty()) {
        CloudMutationsService.stop(context,alarmManager);
      }
      showNotificationWithPhoto(pendingNotification, photo);
    }
  }

  private void showNotificationWithPhoto(
      final NotificationData notification, @Nullable final SyncXPlatPhoto photo) {
    // The caller does not block; the result is delivered on executorService to a callback built
    // with this notification.
    final ListenableFuture<Bitmap> future = loadBitmap(photo);
    Futures.addCallback(future, new LocalNotificationManager$2(this, notification), this.executorService);
  }

  /**
   * Shows a push notification showing that grouping of photos is completed (only shows a single time).
   */
  public final void showPhotoGroupingFinished() {
    // The preference flag makes this a one-time notification; it is set only after
    // showNotification returns.
    if (this.prefs.getBoolean(MomentsPrefKeys.SYNC_FIRST_GROUPING_NOTIFICATION_SHOWN, false)) {
      return;
    }
    final NotificationData notificationData = new NotificationData(
        NotificationConstants.PHOTO_GROUPING_FINISHED_NOTIFICATION_ID,
        null,
        resources.getString(R.string.notification_finish_grouping_photos),
        R.raw.sync_suggestion,
        true,
        NotificationConstants.NotificationType.PHOTO_GROUPING_FINISHED);
    showNotification(notificationData);

    prefs.edit().putBoolean(MomentsPrefKeys.SYNC_FIRST_GROUPING_NOTIFICATION_SHOWN, true).commit();
    loggingUtil.logScheduledLocalNotif(
        SyncXPlatLocalNotifType.PHOTO_GROUPING_FINISHED,
        systemClock.now());
  }

  private void showNotification(final NotificationData notification) {
    showNotification(notification, (Bitmap) null);
  }

  void showNotification(final NotificationData notification, @Nullable Bitmap bitmap) {
    // Notifications are only shown while no app usage block is active
    if (appUsageBlockCheckHelper.getBlockReason() != null) {
      return;
    }

    // A new content intent is built per call, carrying this notification's uuid and type.
    PendingIntent contentIntent = this.createContentIntent(notification);
    Uri sound = null;
    // A soundId of 0 or less leaves sound null, so no custom sound is set.
    if (notification.soundId > 0) {
      // Sound is taken from the app's own raw resources
      sound = Uri.parse("android.resource://" +
          this.context.getPackageName() + "/" + notification.soundId);
    }
    Notification pushNotification =
        this.createBuilder(contentIntent)
            .setContentText(notification.message)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.message))
            .setLargeIcon(bitmap)
            .setSound(sound)
            .build();
    // Vibration is set on the built Notification's defaults field, so it has to come after
    // build().
    setVibrate(pushNotification, notification.vibrate);
    // Posting with an id that is already in the tray replaces that notification.
    notificationManager.notify(notification.id, pushNotification);
    // Remote push types are logged as rendered pushes, and face notifications as scheduled local
    // ones. Any other type, such as PHOTO_GROUPING_FINISHED, falls to default and is not logged
    // here.
    switch (notification.type) {
      case MOMENTS_PHOTO_SYNC:
      case MOMENTS_USER_ADD:
      case MOMENTS_PHOTO_COMMENT:
      case MOMENTS_PHOTO_FAVORITE:
      case OTHER_REMOTE_NOTIFICATION:
        loggingUtil.logRemoteNotifRendered(notification);
        break;
      case FACE_DETECT_NOTIFICATION:
        loggingUtil.logScheduledLocalNotif(
            SyncXPlatLocalNotifType.FACE_DETECT,
            systemClock.now());
        break;
      case FACE_REC_NOTIFICATION:
        loggingUtil.logScheduledLocalNotif(
            SyncXPlatLocalNotifType.FACE_REC,
            systemClock.now());
        break;
      default:
        // Do nothing
    }
  }

  private ListenableFuture<Bitmap> loadBitmap(@Nullable final SyncXPlatPhoto photo) {
    // The future is completed later by the LocalNotificationManager$3 subscriber on
    // executorService; a null photo gets a future that is already complete with null.
    final SettableFuture<Bitmap> future = SettableFuture.create();
    if (photo == null) {
      future.set(null);
      return future;
    }
    final ImageRequest imageRequest;
    // A local file path is preferred, with progressive rendering enabled; otherwise the photo's
    // low-resolution remote URL is fetched.
    if (photo.getLocalPath() != null) {
      imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(photo.getLocalPath())).setProgressiveRenderingEnabled(true).build();
    } else {
      imageRequest = ImageRequest.fromUri(photo.getLowResURL());
    }
    this.imagePipeline.fetchDecodedImage(imageRequest, LocalNotificationManager.callerContext)
        .subscribe(new LocalNotificationManager$3(this, future), this.executorService);

    return future;
  }

  @Nullable
  private SyncXPlatNotification findSyncNotification( String uuid) {
    // The lookup result may be null, which getFirstPhoto treats as no photo.
    return NotificationUtil.findNotificationByUuid(uuid, this.dataStore.getNotifications());
  }

  @Nullable
  private static SyncXPlatPhoto getFirstPhoto(SyncXPlatNotification notification) {
    // A null notification, a null list or an empty list all yield null, which callers read as no
    // photo available yet.
    if (
        notification == null || notification.getPhotos() == null || notification.getPhotos().isEmpty()) {
      return null;
    } else {
      return notification.getPhotos().get(0);
    }
  }

  public final void cancelAll() {
    // This only clears the tray; parked entries in pendingNotifications stay queued.
    this.notificationManager.cancelAll();
  }

  /**
   * Thread-safe counter that tracks the notification ID for the current session.
   * @return unique notification id for display.
   */
  private synchronized int nextNotificationId() {
    // Pre-increment under the instance lock: the counter starts at BASE_NOTIFICATION_ID + 2, so
    // the first id returned is BASE_NOTIFICATION_ID + 3 and the next is + 4.
    return ++notificationCounter;
  }

  private NotificationCompat.Builder createBuilder(PendingIntent intent) {
    // Common styling for every notification: it dismisses itself on tap and uses the primary color
    // as accent and as an LED blinking 1000 ms on and 1000 ms off.
    return new NotificationCompat.Builder(this.context).
        setSmallIcon(R.drawable.icon_stat_notif).
        setColor(this.primaryColor).
        setLights(this.primaryColor, 1000, 1000).
        setAutoCancel(true).
        setContentTitle(this.resources.getString(R.string.moments_app_name)).
        setContentIntent(intent);
  }

  private PendingIntent createContentIntent(@Nullable NotificationData data) {
    Intent viewLauncher = new Intent(this.context, MomentsActivity.class);
    if (data != null){
      if (data.uuid != null) {
        viewLauncher.putExtra("push_notification_uuid_key", data.uuid);
      }
      // The type is sent as its enum ordinal, so the receiver depends on the enum's declaration
      // order.
      viewLauncher.putExtra("push_notification_type_key", data.type.ordinal());
    }
    // The current time, truncated to int, is used as the request code, so successive intents get
    // distinct codes and Android doesn't return an earlier PendingIntent with stale extras.
    int requestCode = (int) this.clock.now();
    return SecurePendingIntent.getActivity(this.context, requestCode, viewLauncher);
  }

  private static void setVibrate(final Notification notification, final boolean vibrate) {
    if (vibrate) {
      // OR-ing keeps any defaults the builder already set and only adds vibration.
      notification.defaults |= Notification.DEFAULT_VIBRATE;
    }
  }

  /**
   * Each run makes one pass over the pending set while holding the set's own lock; every step
   * consumes one element, and showPendingNotifications also takes the manager lock for that
   * element.
   */
  class NotificationUpdateRunnable implements Runnable {
    @Override
    public void run() {
      synchronized (pendingNotifications) {
        final Iterator<NotificationData> notifications = LocalNotificationManager.this.pendingNotifications.iterator();
        while (notifications.hasNext()) {
          showPendingNotifications(notifications);
        }
      }
    }
  }
}
