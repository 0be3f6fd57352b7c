/*
 * Decides whether and when to post a suggestion notification for a photo in which users were
 * recognized, and keeps its pending state both in memory and in preferences so a new instance can
 * reload it. updateNotification merges incoming user ids into the pending set. While the photo
 * still looks freshly taken, it persists that state and arms a 5-second wake-up alarm aimed at
 * CheckTopApplicationBroadcastReceiver. Otherwise it may show the notification, cancels the alarm
 * and clears the pending state. shouldNotify limits repeats using the last notified ids and time,
 * which are also persisted.
 */
package com.facebook.moments.notification;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.android.ActivityManagerMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Sets;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;

public class FaceRecNotificationManager {

    private static final String TAG = FaceRecNotificationManager.class.getSimpleName();

    private static final int NOTIFICATION_ID =
            NotificationConstants.BASE_NOTIFICATION_ID + 1;

    private final Clock clock;
    private final FbSharedPreferences fbSharedPreferences;
    private final ActivityManager activityManager;
    private final LocalNotificationManager localNotificationManager;
    private final FbAlarmManager alarmManager;
    private final Context context;
    private final AndroidThreadUtil threadUtil;
    private final SyncDataManager syncDataManager;
    private final Provider<String> loggedInUserIdProvider;
    private final Resources resources;
    private final NotificationTextUtil notificationTextUtil;
    private final StringChooser stringChooser;

    /**
     * Photo of the pending suggestion; set to null once a notification decision clears it.
     */
    @GuardedBy("this")
    private SyncXPlatPhoto photo;

    /**
     * Pending user ids gathered across updateNotification calls; mutated in place, so readers copy
     * it under the lock.
     */
    @GuardedBy("this")
    private Set<String> friendIds;

    /**
     * Ids named by the last notification, compared in shouldNotify to avoid repeating the same
     * set.
     */
    @GuardedBy("this")
    private Set<String> lastNotifiedUserIds;

    @GuardedBy("this")
    private long lastNotifiedTime;

    private static FaceRecNotificationManager createInstance(InjectorLike injector) {
        return new FaceRecNotificationManager(
                (Clock) SystemClockMethodAutoProvider.getInstance(injector),
                (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
                ActivityManagerMethodAutoProvider.getInstance(injector),
                LocalNotificationManager.getInstance(injector),
                (FbAlarmManager) FbAlarmManagerImpl.getInstance(injector),
                injector.getApplicationInjector().getInstance(Context.class),
                (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
                SyncDataManager.getInstance(injector),
                String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
                ResourcesMethodAutoProvider.getInstance(injector),
                NotificationTextUtil.getInstance(injector),
                StringChooser.getInstance(injector));
    }

    /**
     * Each call builds a new manager, so instances share state only through the preferences read
     * in the constructor and written by updateNotification.
     */
    public static FaceRecNotificationManager getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public FaceRecNotificationManager(
            Clock clock,
            FbSharedPreferences fbSharedPreferences,
            ActivityManager activityManager,
            LocalNotificationManager localNotificationManager,
            FbAlarmManager alarmManager,
            @NeedsApplicationInjector Context context,
            AndroidThreadUtil threadUtil,
            SyncDataManager syncDataManager,
            @LoggedInUserId Provider<String> loggedInUserId,
            Resources resources,
            NotificationTextUtil notificationTextUtil,
            StringChooser stringChooser) {
        this.clock = clock;
        this.fbSharedPreferences = fbSharedPreferences;
        this.activityManager = activityManager;
        this.localNotificationManager = localNotificationManager;
        this.alarmManager = alarmManager;
        this.context = context;
        this.threadUtil = threadUtil;
        this.syncDataManager = syncDataManager;
        this.loggedInUserIdProvider = loggedInUserId;
        this.resources = resources;
        this.notificationTextUtil = notificationTextUtil;
        this.stringChooser = stringChooser;

        // Restores pending and last-notified state from preferences; missing keys give an empty
        // set, a null photo and time 0.
        this.friendIds = loadFriendIds();
        this.photo = loadPhoto();
        this.lastNotifiedUserIds = loadLastNotifiedUserIds();
        this.lastNotifiedTime = loadLastNotifiedTime();
    }

    /**
     * Re-runs the decision for the current pending photo and ids. The snapshot is taken under the
     * lock so updateNotification can merge and clear without racing this read. Like
     * updateNotification, it must run off the UI thread.
     */
    public final void refreshNotification() {
        SyncXPlatPhoto lastImage;
        Set<String> friendIds;
        synchronized (this) {
            lastImage = photo;
            friendIds = Sets.newHashSet(this.friendIds);
        }
        updateNotification(lastImage, ImmutableList.copyOf(friendIds));
    }

    /**
     * The photo replaces any pending one, even when null, while the ids are added to the pending
     * set. Ids from several calls therefore accumulate until the non-recent branch clears them.
     */
    public final void updateNotification(
            @Nullable SyncXPlatPhoto image,
            ImmutableList<String> newUserIds) {
        threadUtil.assertOnNonUiThread();

        // Blocking here is why the UI thread is rejected above; failures are only logged, and the
        // update goes on.
        waitForNativeStore();

        final Set<String> allUserIds;
        synchronized (this) {
            this.photo = image;
            this.friendIds.addAll(newUserIds);
            allUserIds = Sets.newHashSet(this.friendIds);
        }

        // Recent photo: the merged ids and photo are persisted so a new instance can reload them,
        // and the alarm that later triggers a check is armed; nothing is shown yet.
        if (isRecentlyTakenPhoto()) {
            saveFriendIds(allUserIds);
            savePhoto(image);
            scheduleDelayedCheck();
        } else {
            // shouldNotify reads the merged friendIds field, so newUserIds already count in its
            // comparison.
            if (shouldNotify()) {
                final long notifiedTime;
                // The ids and time are recorded under the lock before showing, and the time is
                // kept locally so the persisted value equals the in-memory one.
                synchronized (this) {
                    this.lastNotifiedUserIds = allUserIds;
                    this.lastNotifiedTime = clock.now();
                    notifiedTime = this.lastNotifiedTime;
                }
                // The logged-in user is dropped for the text and type choice but kept in the
                // stored last-notified set, which shouldNotify compares against the full
                // friendIds.
                ImmutableList<String> userIds = withoutLoggedInUser(allUserIds);
                String text = buildNotificationText(userIds);
                // Example: {me, X} gives [X] and FACE_REC, while an empty pending set gives [] and
                // FACE_DETECT; {me} alone never reaches here.
                NotificationConstants.NotificationType type =
                    CollectionUtil.isEmpty(userIds)
                            ? NotificationConstants.NotificationType.FACE_DETECT_NOTIFICATION
                            : NotificationConstants.NotificationType.FACE_REC_NOTIFICATION;
                // text may be null when none of the ids resolve to users in buildNotificationText.
                localNotificationManager.showSuggestionNotification(text, NOTIFICATION_ID, image, type);
                saveLastNotifiedUserIds(allUserIds);
                saveLastNotifiedTime(notifiedTime);
            }
            // Reached whether or not a notification was shown: the photo is no longer recent, so
            // any pending alarm is cancelled and the pending state is wiped from memory and
            // preferences.
            cancelDelayedCheck();

            synchronized (this) {
                this.friendIds.clear();
                this.photo = null;
            }
            clearFriendIds();
            clearPhoto();

        }
    }


    /**
     * Waits on the calling thread. On InterruptedException or ExecutionException it logs and
     * returns, so updateNotification continues without the store being ready.
     */
    private void waitForNativeStore() {
        try {
            initNativeStoreFuture().get();
        } catch (InterruptedException e) {
            BLog.error(TAG, "Failed to block native store initialization", e);
        } catch (ExecutionException e) {
            BLog.error(TAG, "Failed to block native store initialization", e);
        }
    }
    /**
     * Returns an already completed future when isNativeStoreReady is true at check time; otherwise
     * the returned future completes only when the listener's onSyncFailed fires.
     */
    private ListenableFuture<Void> initNativeStoreFuture() {
        final SettableFuture<Void> future = SettableFuture.create();
        SimpleSyncDataManagerListener listener = new SimpleSyncDataManagerListener() {
            @Override
            public void onSyncFailed() {
                future.set(null);
            }
        };

        // The listener is registered before the readiness check, so an onSyncFailed arriving
        // between the two steps still completes the future.
        syncDataManager.addListener(listener);
        if (syncDataManager.isNativeStoreReady()) {
            syncDataManager.removeListener(listener);
            return Futures.immediateFuture(null);
        }
        return future;
    }

    /**
     * Wake-up alarm 5000 ms after clock.now(); CheckTopApplicationBroadcastReceiver forwards it to
     * FaceRecNotificationIntentService.
     */
    private void scheduleDelayedCheck() {
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                clock.now() + 5000L,
                CheckTopApplicationBroadcastReceiver.createPendingIntent(context));
    }

    /**
     * Rebuilds the PendingIntent with the same action and request code used by
     * scheduleDelayedCheck, so the cancel refers to the same broadcast.
     */
    private void cancelDelayedCheck() {
        alarmManager.cancel(
                CheckTopApplicationBroadcastReceiver.createPendingIntent(context));
    }

    /**
     * Called after friendIds has been merged. Example: a notification sent 960000 ms ago exceeds
     * 900000, so this returns true even for an identical set; at 600000 ms it returns true only if
     * the set differs. With a stored time of 0, the time check passes for any reading above
     * 900000.
     */
    private synchronized boolean shouldNotify() {
        // Only the logged-in user was found
        if (friendIds.size() == 1 && friendIds.contains(loggedInUserIdProvider.get())) {
            return false;
        }
        // Send notification again if it has been long enough since last notification
        if (clock.now() - lastNotifiedTime > 900000L) {
            return true;
        }

        // Don't send notification if last notification mentioned the same set of user ids
        if (Objects.equal(friendIds, lastNotifiedUserIds)) {
            return false;
        }

        return true;
    }

    // Before API 21 a camera app in the foreground counts; later only a photo taken within the last 20 seconds
    private boolean isRecentlyTakenPhoto() {
        if (Build.VERSION.SDK_INT < 21) {
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (CollectionUtil.isEmpty(runningTasks)) {
                return false;
            }

            String currentPackageName = runningTasks.get(0).topActivity.getPackageName();
            // Case-sensitive substring match on the top activity's package name, checking both
            // spellings.
            return currentPackageName.contains("camera") ||
                    currentPackageName.contains("Camera");
        } else {
            SyncXPlatPhoto imageToSync = null;

            synchronized (this) {
                imageToSync = photo;
            }

            if (imageToSync == null) {
                return false;
            }

            // getDate() is multiplied by 1000, so it is read as seconds against clock.now() in
            // milliseconds. Example: a date of 1000000 s and now of 1000015000 give 15000 < 20000,
            // so recent.
            return clock.now() - imageToSync.getDate() * 1000 < 20 * 1000;
        }
    }

    /**
     * Empty ids (only the logged-in user or none) yield the generic sync-with-friend string.
     * Otherwise the ids are resolved to users and formatted into the notification_want_to_sync
     * string chosen by stringChooser.
     */
    @Nullable
    private String buildNotificationText(ImmutableList<String> userIds) {
        if (userIds.isEmpty()) {
            return stringChooser.getLocalizedString(resources,
                "notification_want_to_sync_with_friend");
        } else {
            ImmutableList<SyncXPlatUser> users = syncDataManager.usersByUuids(
                    SyncModelUtils.toFbIds(userIds));

            // None of the ids matched a user, so null goes on as the notification text.
            if (CollectionUtil.isEmpty(users)) {
               return null;
            } else {
                return resources.getString(
                        stringChooser.getStringResourceId(resources,
                                "notification_want_to_sync"),
                        notificationTextUtil.getUsersText(users));
            }
        }
    }

    /**
     * Keeps the iteration order of the given set. The provider is queried for each id, and if it
     * returns null every id is kept.
     */
    private ImmutableList<String> withoutLoggedInUser(Set<String> userIds) {
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (String userId : userIds) {
            if (!userId.equals(loggedInUserIdProvider.get())) {
                builder.add(userId);
            }
        }

        return builder.build();
    }

    private Set<String> loadFriendIds() {
        return parseIdSet(fbSharedPreferences.getString(MomentsPrefKeys.PENDING_SUGGESTED_IDS, null));
    }

    private void saveFriendIds(Set<String> userIds) {
        final String joinedIds = joinIds(userIds);
        fbSharedPreferences.edit()
                .putString(MomentsPrefKeys.PENDING_SUGGESTED_IDS, joinedIds)
                .commit();
    }

    private SyncXPlatPhoto loadPhoto() {
        return deserializePhoto(
                fbSharedPreferences.getString(MomentsPrefKeys.PENDING_PHOTO_LOCAL_PATH, null));
    }

    /**
     * A null photo writes nothing, so an earlier saved value stays until clearPhoto.
     */
    private void savePhoto(@Nullable SyncXPlatPhoto image) {
        if (image != null) {
            fbSharedPreferences.edit()
                    .putString(MomentsPrefKeys.PENDING_PHOTO_LOCAL_PATH, serializePhoto(image))
                    .commit();
        }
    }

    private Set<String> loadLastNotifiedUserIds() {
        return parseIdSet(
                fbSharedPreferences.getString(MomentsPrefKeys.LAST_FACE_REC_SUGGESTED_IDS, null));
    }

    private void saveLastNotifiedUserIds(Set<String> userIds) {
        final String joinedIds = joinIds(userIds);
        fbSharedPreferences.edit()
                .putString(MomentsPrefKeys.LAST_FACE_REC_SUGGESTED_IDS, joinedIds)
                .commit();
    }

    private long loadLastNotifiedTime() {
        return fbSharedPreferences.getLong(MomentsPrefKeys.LAST_FACE_REC_NOTIF_TIME, 0L);
    }

    private void saveLastNotifiedTime(long time) {
        fbSharedPreferences.edit()
                .putLong(MomentsPrefKeys.LAST_FACE_REC_NOTIF_TIME, time)
                .commit();
    }

    private void clearFriendIds() {
        fbSharedPreferences.edit()
                .remove(MomentsPrefKeys.PENDING_SUGGESTED_IDS)
                .commit();
    }

    private void clearPhoto() {
        fbSharedPreferences.edit()
                .remove(MomentsPrefKeys.PENDING_PHOTO_LOCAL_PATH)
                .commit();
    }

    /**
     * Inverse of joinIds: null or empty input gives an empty mutable set, and duplicates collapse.
     * Example: "a,b,a" gives {a, b}.
     */
    private static Set<String> parseIdSet(@Nullable String joinedIds) {
        final Set<String> parsed = Sets.newHashSet();
        if (!Strings.isNullOrEmpty(joinedIds)) {
            final String[] ids = joinedIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                parsed.add(ids[i]);
            }
        }
        return parsed;
    }

    /**
     * Commas go only between ids, so {a, b} becomes "a,b" with no trailing comma, which parseIdSet
     * reads back.
     */
    private static String joinIds(Set<String> userIds) {
        int index = 0;
        StringBuilder builder = new StringBuilder();
        for (String userId : userIds) {
            builder.append(userId);
            if (index != userIds.size() - 1) {
                builder.append(",");
            }
            index++;
        }
        return builder.toString();
    }

    /**
     * Stores the local path, a comma, then the date; deserializePhoto splits on the comma to
     * rebuild the photo.
     */
    private static String serializePhoto(SyncXPlatPhoto image) {
        StringBuilder builder = new StringBuilder();
        builder.append(image.getLocalPath()).append(",").append(image.getDate());
        return builder.toString();
    }

    /**
     * Missing or empty data gives null, matching a cleared photo. Otherwise data[0] becomes the
     * local path, and data[1] is parsed with Double.parseDouble as the date.
     */
    @Nullable
    private static SyncXPlatPhoto deserializePhoto(@Nullable String imageData) {
        if (Strings.isNullOrEmpty(imageData)) {
            return null;
        } else {
            String[] data = imageData.split(",");
            return SyncXPlatPhoto.newBuilder()
                    .setLocalPath(data[0])
                    .setDate(Double.parseDouble(data[1]))
                    .build();
        }
    }
}
