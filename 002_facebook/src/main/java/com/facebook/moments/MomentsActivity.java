/*
 * Hosts the sync tab and routes lifecycle events to its collaborators. onActivityCreate injects
 * every collaborator by hand. It then either finishes when no user is logged in, or clears the
 * shareable media cache, adds the SyncTabFragment once and may start a self-update check. onResume
 * registers the sync listener, refreshes data, logs the app open, routes notification intents and
 * checks for a usage block before the sync nux. onPause removes the listener and resets transition
 * and suggestion state. Back presses go to the current fragment first, then to a POP transition,
 * then to the default behaviour.
 */
package com.facebook.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import com.facebook.AppEventsLogger;
import com.facebook.R;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bugreporter.activity.ActivityWithDebugInfo;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.moments.application.MomentsAppConstants;
import com.facebook.moments.appusageblock.AppUsageBlockCheckHelper;
import com.facebook.moments.appusageblock.AppUsageBlockReason;
import com.facebook.moments.data.LoadingStateManager;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.data.suggestion.SyncSuggestionStackStore;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.media.MediaCacheManager;
import com.facebook.moments.media.MediaCacheManager$CACHE_TYPE;
import com.facebook.moments.media.PhotoActionManager;
import com.facebook.moments.notification.LocalNotificationManager;
import com.facebook.moments.notification.NotificationConstants;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.ui.sync.SyncTabFragment;
import com.facebook.moments.ui.syncnux.SyncNuxConfig;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionManager$Mode;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.selfupdate.SelfUpdateChecker;
import com.facebook.selfupdate.SelfUpdateManager;
import com.facebook.widget.popover.PopoverFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Inject;

/**
 * The main activity that hosts the sync tab.
 */
public class MomentsActivity extends FbFragmentActivity implements ActivityWithDebugInfo {

  private static final String TAG = MomentsActivity.class.getSimpleName();

  /**
   * All injected fields are assigned by injectMembers during onActivityCreate, so they stay null
   * until that call.
   */
  @Inject SelfUpdateChecker selfUpdateChecker;
  /**
   * Lazy, so the SelfUpdateManager is only obtained through get() when the checker allows an
   * update check.
   */
  @Inject Lazy<SelfUpdateManager> selfUpdateManager;
  @Inject LocalNotificationManager localNotificationManager;
  @Inject MomentsLoggingUtil momentsLoggingUtil;
  @Inject AppUsageBlockCheckHelper appUsageBlockCheckHelper;
  @Inject SyncNuxConfig syncNuxConfig;
  @Inject TransitionManager transitionManager;
  @Inject MediaCacheManager mediaCacheManager;
  @Inject FbSharedPreferences fbSharedPreferences;
  @Inject LocalAssetsScanner localAssetsScanner;
  @Inject SyncSuggestionStackStore syncSuggestionStackStore;
  @Inject SyncDataManager syncDataManager;
  @Inject LoadingStateManager loadingStateManager;
  @Inject @ForUiThread Handler uiThreadHandler;
  @Inject ScreenUtil screenUtil;
  @Inject PhotoActionManager photoActionManager;
  @Inject LoggedInUserAuthDataStore loggedInUserAuthDataStore;

  /**
   * A single listener instance per activity, so the add in onResume and the remove in onPause
   * refer to the same object.
   */
  private final SimpleSyncDataManagerListener syncDataListener = new MomentsActivity$1(this);

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Injection must come before any field below is used; injectMembers casts this context to
    // MomentsActivity.
    inject(this);

    // The layout supplies R.id.fragment_container, which both addSyncTabFragment and
    // showAppUsageBlock replace into.
    setContentView(R.layout.moments_activity);

    // With no logged-in user the activity finishes without adding a fragment, but
    // LocalUtil.initialize below still runs in both branches.
    if (!LoginActivity.isLoggedIn(loggedInUserAuthDataStore)) {
      // Viewer not logged in, close the Activity.
      finish();
    } else {
      // Clean up cached shareable media.
      mediaCacheManager.clearCache(MediaCacheManager$CACHE_TYPE.SHAREABLE);

      addSyncTabFragment();

      if (selfUpdateChecker.shouldCheckForUpdate()) {
        selfUpdateManager.get().checkForUpdate();
      }
    }

    LocalUtil.initialize(getResources());
  }

  /**
   * The tag check keeps a second copy from being stacked, either when the fragment manager has
   * restored the fragment after recreation or when resetToSyncTab calls this again.
   */
  private void addSyncTabFragment() {
    if (getSupportFragmentManager().findFragmentByTag("SyncTabFragment") == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(
              R.id.fragment_container,
              new SyncTabFragment(),
              "SyncTabFragment")
          .commit();
    }
  }

  /**
   * Handling order is: the current fragment may consume the press, then a preemptive POP
   * transition is tried, and only when both decline does the default activity behaviour run.
   */
  @Override
  public void onBackPressed() {
    // Check the current fragment and see if it intercepts back button presses.
    Fragment currentFragment = getCurrentFragment();
    // A null current fragment fails the instanceof test and falls through to the transition step.
    if (currentFragment instanceof InterceptsBackPresses) {
      InterceptsBackPresses backCallbackObj = (InterceptsBackPresses) currentFragment;

      if (backCallbackObj.interceptBackPress()) {
        // The fragment intercepted.
        return;
      }
    }

    // A true result means the transition manager handled the pop, so the default back behaviour
    // must not also run.
    if (transitionManager.transition(
        Transition.newBuilder().setType(Transition.Type.POP).build(),
        TransitionManager$Mode.PREEMPTIVE)) {
      return;
    }

    super.onBackPressed();
  }

  @Override
  public void onPause() {
    // Paired with addListener in onResume, so the listener is registered only while the activity
    // is resumed.
    syncDataManager.removeListener(syncDataListener);
    // Transition state and the suggestion store's initial fetch are reset before the superclass
    // pause.
    transitionManager.reset();
    syncSuggestionStackStore.resetInitialFetch();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Log Facebook App Activation
    AppEventsLogger.activateApp(this, MomentsAppConstants.APP_ID);
    // Registered before refreshData so that callbacks arising from synchronize() are delivered to
    // this activity.
    syncDataManager.addListener(syncDataListener);

    refreshData();

    // The application object records whether a launch was logged: the first resume logs the open
    // with true and marks it, and later resumes log false.
    MomentsApplication applicationContext = (MomentsApplication) getApplicationContext();
    if (!applicationContext.hasLoggedLaunch()) {
      momentsLoggingUtil.logAppOpen(true, getIntent());
      applicationContext.markLaunchLogged();
    } else {
      momentsLoggingUtil.logAppOpen(false, getIntent());
    }

    // Reads getIntent(), which onActivityNewIntent replaces, so a notification delivered to a
    // running activity is routed here.
    handleNotificationIntent();

    updateLocalNotifications();
    // A block replaces the content and shows a dialog, so the nux is shown only when no block
    // reason exists.
    if (!handleAppUsageBlock()) {
      // App not blocked: show the Sync tab nux if needed.
      showSyncNuxIfNeeded();
    }
  }

  private void refreshData() {
    loadingStateManager.refreshLoadingState();
    syncDataManager.synchronize();
  }


  /**
   * Routing by notification type. The four photo and user types need a non-null id and run
   * MomentsActivity$2. The two face types run MomentsActivity$3 without checking the id. Any other
   * type does nothing.
   */
  private void handleNotificationIntent() {
    String notificationId = NotificationUtil.getNotificationId(getIntent());
    NotificationConstants.NotificationType notificationType = NotificationUtil.getNotificationType(getIntent());
    if (notificationId != null && (
        notificationType == NotificationConstants.NotificationType.MOMENTS_PHOTO_COMMENT
            || notificationType == NotificationConstants.NotificationType.MOMENTS_PHOTO_FAVORITE
            || notificationType == NotificationConstants.NotificationType.MOMENTS_PHOTO_SYNC
            || notificationType == NotificationConstants.NotificationType.MOMENTS_USER_ADD)) {
      // onResume runs on the UI thread, so runOnUiThread executes the runnable immediately rather
      // than posting it.
      runOnUiThread(new MomentsActivity$2(this, notificationId));
    } else if (notificationType == NotificationConstants.NotificationType.FACE_DETECT_NOTIFICATION
        || notificationType == NotificationConstants.NotificationType.FACE_REC_NOTIFICATION) {
      runOnUiThread(new MomentsActivity$3(this));
    }
  }

  private void updateLocalNotifications() {
    // Runs on every resume, cancelling all local notifications whenever the activity comes to the
    // foreground.
    localNotificationManager.cancelAll();
  }

  /**
   * Pops everything to the {@link SyncTabFragment}.
   */
  final void popToSyncTab() {
    // If the top back stack entry is already named SyncTabFragment, nothing changes. Otherwise
    // each popover found under the chromeless content tag is dismissed and popped inclusively, one
    // per loop pass, until none remains. Then the sync tab is re-added if absent and transitions
    // are reset.
    FragmentManager fm = getSupportFragmentManager();
    // Example: with 3 back stack entries whose last is named SyncTabFragment, the method returns
    // at once; with 0 entries it always proceeds.
    if (
        fm.getBackStackEntryCount() > 0 &&
        "SyncTabFragment".equals(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName())) {
      return;
    }

    // Dismiss all the chromeless content popovers
    while (true) {
      PopoverFragment popoverFragment =
          (PopoverFragment) fm.findFragmentByTag("chromeless:content:fragment:tag");
      if (popoverFragment != null) {
        popoverFragment.dismissPopover();
        fm.popBackStackImmediate("chromeless:content:fragment:tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      } else {
        break;
      }
    }

    resetToSyncTab();
  }

  /**
   * Detaches the fragment tagged SyncTabFragment, not the transition manager's current fragment; a
   * detached fragment stays in the manager and can be reattached.
   */
  final void detachCurrentFragment() {
    getSupportFragmentManager().beginTransaction()
        .detach(getSupportFragmentManager().findFragmentByTag("SyncTabFragment"))
        .commit();
  }

  @Override
  public void onDestroy() {
    // The field is null if the activity is destroyed before injection ran; this clear and the one
    // in onActivityCreate bracket the shareable cache to this activity's lifetime.
    if (mediaCacheManager != null) {
      mediaCacheManager.clearCache(MediaCacheManager$CACHE_TYPE.SHAREABLE);
    }
    super.onDestroy();
  }

  @Override
  public final void onActivityNewIntent(Intent newIntent) {
    super.onActivityNewIntent(newIntent);
    // setIntent makes getIntent return the new intent, so the onResume that follows logs and
    // routes this intent rather than the original.
    setIntent(newIntent);
  }

  @Override
  public final Map<String, String> getDebugInfo() {
    // Yields an empty map unless the current fragment implements FragmentWithDebugInfo; then it
    // holds one entry keyed by the fragment's simple class name and valued by the toString of its
    // debug info.
    ImmutableMap.Builder<String, String> reportingMapBuilder = ImmutableMap.builder();

    Fragment currentFragment = getCurrentFragment();
    if (currentFragment != null && currentFragment instanceof FragmentWithDebugInfo) {
      reportingMapBuilder.put(
          currentFragment.getClass().getSimpleName(),
          ((FragmentWithDebugInfo) currentFragment).getDebugInfo().toString());
    }

    return reportingMapBuilder.build();
  }

  /**
   * Returns the fragment currently attached to the Activity.
   * Defaults to the sync tab.
   */
  private Fragment getCurrentFragment() {
    // Falls back to the sync tab tag when the transition manager has no current tag. The result
    // can still be null when nothing carries the chosen tag, for example after showAppUsageBlock
    // replaced the content with an untagged fragment.
    String currentFragmentTag = transitionManager.getCurrentTag();

    // If no tabs are currently open
    if (currentFragmentTag == null) {
      currentFragmentTag = "SyncTabFragment";
    }

    return getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
  }

  @Override
  public boolean onCreatePanelMenu(int featureId, Menu menu) {
    // Only MenuBuilder menus reach the superclass; any other Menu type returns false, so no panel
    // menu is shown.
    if (menu instanceof MenuBuilder) {
      return super.onCreatePanelMenu(featureId, menu);
    }
    return false;
  }

  private void resetToSyncTab() {
    // Re-adds the sync tab only when it is missing, then clears the transition state so the sync
    // tab counts as current again.
    addSyncTabFragment();
    transitionManager.reset();
  }

  final void clearNotificationIntent() {
    // The notification is cleared from the activity's current intent, the one onActivityNewIntent
    // may have replaced.
    if (getIntent() != null) {
      NotificationUtil.clearNotification(getIntent());
    }
  }

  /**
   * Handles app usage block if needed
   *
   * @return true if app usage is blocked and false otherwise
   */
  private boolean handleAppUsageBlock() {
    // A null reason means the app is not blocked.
    AppUsageBlockReason appUsageBlockReason = appUsageBlockCheckHelper.getBlockReason();
    if (appUsageBlockReason != null) {
      showAppUsageBlock(appUsageBlockReason);
      return true;
    }
    return false;
  }

  /**
   * Shows the app usage block dialog.
   */
  private void showAppUsageBlock(AppUsageBlockReason appUsageBlockReason) {
    // Transitions are reset first so that no tab tag refers to the fragment about to be replaced.
    // commitAllowingStateLoss does not throw if the state is already saved, but the replacement
    // may then be lost on restore.
    transitionManager.reset();
    // replace the content with an empty fragment
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragment_container, new FbFragment(), null)
        .commitAllowingStateLoss();
    AppUsageBlockCheckHelper.createBlockDialog(this, appUsageBlockReason,
        new MomentsActivity$4(this),
        momentsLoggingUtil).show();
  }

  private void showSyncNuxIfNeeded() {
    // The nux is shown only when the config enables it; this runs on each resume that is not
    // blocked.
    if (syncNuxConfig.isSyncNuxEnabled()) {
      syncNuxConfig.showNux();
    }
  }

  private static <T extends Context> void inject(T context) {
    // The same context serves as both the instance to fill and the source of the injector.
    injectMembers(context, context);
  }

  /**
   * Sets every injected field by hand from the context's injector; instance must be a
   * MomentsActivity or the cast throws.
   */
  private static void injectMembers(Object instance, Context context) {
    // Every field is fetched from the injector tied to this context. selfUpdateManager gets a Lazy
    // wrapper, and two results are cast to the field's interface type.
    FbInjector inj = FbInjector.get(context);
    MomentsActivity typedSelf = (MomentsActivity) instance;

    typedSelf.transitionManager = TransitionManager.getInstance(inj);
    typedSelf.mediaCacheManager = MediaCacheManager.getInstance(inj);
    typedSelf.fbSharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(inj);
    typedSelf.localAssetsScanner = LocalAssetsScanner.getInstance(inj);
    typedSelf.syncSuggestionStackStore = SyncSuggestionStackStore.getInstance(inj);
    typedSelf.syncDataManager = SyncDataManager.getInstance(inj);
    typedSelf.loadingStateManager = LoadingStateManager.getInstance(inj);
    typedSelf.uiThreadHandler = Handler_ForUiThreadMethodAutoProvider.getInstance(inj);
    typedSelf.screenUtil = ScreenUtil.getInstance(inj);
    typedSelf.photoActionManager = PhotoActionManager.getInstance(inj);
    typedSelf.loggedInUserAuthDataStore = (LoggedInUserAuthDataStore) LoggedInUserSessionManager.getInstance(inj);
    typedSelf.selfUpdateManager = SelfUpdateManager.getLazy(inj);
    typedSelf.selfUpdateChecker = SelfUpdateChecker.getInstance(inj);
    typedSelf.localNotificationManager = LocalNotificationManager.getInstance(inj);
    typedSelf.momentsLoggingUtil = MomentsLoggingUtil.getInstance(inj);
    typedSelf.appUsageBlockCheckHelper = AppUsageBlockCheckHelper.getInstance(inj);
    typedSelf.syncNuxConfig = SyncNuxConfig.getInstance(inj);
  }
}
