/*
 * Android service that, for each fetch intent, runs SyncDataManager.synchronize() on a background
 * executor and then sets an alarm for the pending intent from CloudMutationsBroadcastReceiver,
 * 60000 after clock.now(), as long as a retry count kept in preferences stays within three.
 * startFetch builds the explicit fetch intent, and its reset flag zeroes the count before that
 * fetch. The service stops itself when no user is logged in, when the intent is null, or when the
 * count runs out; stop cancels the alarm and stops the service.
 */
package com.facebook.moments.data;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.moments.notification.CloudMutationsBroadcastReceiver;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.user.model.User;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Service that handles syncing of mutations to the cloud.
 */
public class CloudMutationsService extends Service {
  private static final String tag = CloudMutationsService.class.getSimpleName();
  private static final String ACTION_NETWORK_FETCH = "com.facebook.moments.NETWORK_FETCH";
  private static final String EXTRA_RESET_RETRY_COUNT = "should_reset_count";

  @Inject SyncDataManager syncDataManager;
  @Inject @DefaultExecutorService ExecutorService executorService;
  @Inject @LoggedInUser Provider<User> loggedInUser;
  @Inject Clock clock;
  @Inject FbSharedPreferences prefs;
  @Inject FbAlarmManager alarmManager;
  private Context appContext;
  private Runnable fetchRunnable;

  public static void start(Context context) {
    CloudMutationsService.startFetch(context, false);
  }

  public static void startFetch(Context context, boolean shouldResetRetryCount) {
    context.startService(buildFetchIntent(context, shouldResetRetryCount));
  }

  private static Intent buildFetchIntent(Context context, boolean shouldResetRetryCount) {
    return new Intent().setComponent(new ComponentName(context, CloudMutationsService.class))
      .putExtra(EXTRA_RESET_RETRY_COUNT, shouldResetRetryCount)
      .setAction(ACTION_NETWORK_FETCH);
  }

  public static void stop(Context context, FbAlarmManager alarmManager) {
    CloudMutationsService.cancelAlarm(context, alarmManager);
    context.stopService(new Intent().setComponent(
      new ComponentName(context, CloudMutationsService.class)));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    // Blocks until app initialization has finished, so the injector lookups in injectSelf run
    // afterwards.
    AppInitLockHelper.waitForInit(appContext);
    injectSelf(this);
    // One runnable is reused for every fetch request.
    fetchRunnable = new Runnable() {
      public void run() {
        fetch();
      }
    };
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    // A sticky service restarted by the system gets a null intent; START_STICKY is still returned
    // after stopSelf.
    if (loggedInUser.get() == null || intent == null) {
      // no logged-in user or no intent to handle
      stopSelf();
      return START_STICKY;
    }
    boolean shouldReset = intent.getBooleanExtra(EXTRA_RESET_RETRY_COUNT, false);
    if (shouldReset) {
      // Zeroed before the fetch, so that fetch's increment starts from 0 and gives 1.
      saveRetryCount(0);
    }
    String action = intent.getAction();
    if (ACTION_NETWORK_FETCH.equals(action)) {
      // Only the fetch action starts a sync, and it runs on the executor, not on the thread
      // calling onStartCommand.
      executorService.execute(fetchRunnable);
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  final void fetch() {
    syncDataManager.synchronize();
    // Example: a stored 0 becomes 1, is saved and an alarm set; a stored 3 becomes 4, which is not
    // saved, so the count stays 3 and every later fetch also stops until a reset. The sync itself
    // runs each time, even on the stopping call.
    int retryCount = getRetryCount() + 1;
    if (retryCount <= 3) {
      saveRetryCount(retryCount);
      scheduleNextAlarm();
      return;
    }
    // Out of retries: no alarm is scheduled until the retry count is reset.
    stopSelf();
  }

  private void scheduleNextAlarm() {
    // The pending intent matches the one cancelAlarm builds, so stop can cancel this alarm.
    alarmManager.set(0,
      clock.now() + 60000,
      CloudMutationsBroadcastReceiver.createPendingIntent(appContext));
  }

  private static void cancelAlarm(Context context, FbAlarmManager alarmManager) {
    alarmManager.cancel(CloudMutationsBroadcastReceiver.createPendingIntent(context));
  }

  /**
   * Kept in preferences rather than a field, so the count outlives this service instance.
   */
  private void saveRetryCount(int retryCount) {
    prefs.edit()
      .putInt(MomentsPrefKeys.NOTIFICATION_UPDATE_RETRY_COUNT, retryCount)
      .commit();
  }

  private int getRetryCount() {
    return prefs.getInt(MomentsPrefKeys.NOTIFICATION_UPDATE_RETRY_COUNT, 0);
  }

  private static <T extends Context> void injectSelf(T context) {
    injectMembers(context, context);
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    CloudMutationsService service = (CloudMutationsService) instance;
    service.syncDataManager = SyncDataManager.getInstance(injector);
    service.executorService = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    service.loggedInUser = User_LoggedInUserMethodAutoProvider.getProvider(injector);
    service.clock = SystemClockMethodAutoProvider.getInstance(injector);
    service.prefs = FbSharedPreferencesImpl.getInstance(injector);
    service.alarmManager = FbAlarmManagerImpl.getInstance(injector);
  }
}
