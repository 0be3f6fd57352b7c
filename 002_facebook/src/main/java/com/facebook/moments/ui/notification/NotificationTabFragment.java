/*
 * Shows notifications from the cached data store in a list, and can open one notification passed
 * in by uuid. show and showWithNotification push this fragment through the transition manager.
 * onFragmentCreate fills the fields and reads the uuid argument, and onViewCreated wires up the
 * list, adapter, empty view and title bar. onResume registers a data-store listener and refreshes;
 * onPause unregisters it and cancels any pending timeout. Each refresh reloads the list, then
 * tries to open the pending uuid, with a spinner and a 6-second timeout. Row touches call
 * onNotificationClicked, which opens a folder permalink or the gallery depending on the
 * notification type.
 */
package com.facebook.moments.ui.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.CachedDataStoreListener;
import com.facebook.moments.data.CachedDataStoreListener.UpdateType;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$SortOrder;
import com.facebook.moments.ui.settings.SettingsFragment;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationTabFragment extends FbFragment implements TransitionableFragment {
  private static final String TAG = NotificationTabFragment.class.getSimpleName();

  /**
   * These fields are assigned by injectFields, which onFragmentCreate calls through inject, so any
   * use before onFragmentCreate sees null.
   */
  @Inject TransitionManager transitionManager;
  @Inject Clock clock;
  @Inject CachedDataStore dataStore;
  @Inject SyncDataManager syncDataManager;
  @Inject @ForUiThread ExecutorService uiExecutor;
  @Inject TransitionAnimator transitionAnimator;
  @Inject @LoggedInUserId Provider<String> loggedInUserIdProvider;
  @Inject StringChooser stringChooser;

  private CachedDataStoreListener dataLoadedListener;
  /**
   * Read directly by the adapter on every getCount and getItem call, so it must be non-null before
   * the list lays out; reloadNotifications replaces it wholesale.
   */
  ImmutableList<SyncXPlatNotification> notifications;
  private NotificationListAdapter listAdapter;
  /**
   * A single instance is attached to every row in getView, so it must not keep per-row state
   * between gestures except its scratch buffers.
   */
  NotificationRowOnTouchListener rowTouchListener;

  private ListView listView;
  private EmptyView emptyView;
  private SyncTitleBar titleBar;
  private ViewGroup container;
  private View loadingSpinner;
  /**
   * Non-null while a notification still has to be opened; it is cleared on a click or when the
   * timeout fires, and until then every refresh retries the search.
   */
  private String notificationUuid;
  /**
   * Holds only the loading-timeout runnable, so removeCallbacksAndMessages(null) is used freely to
   * cancel it.
   */
  private final Handler handler = new Handler();

  public static void show(TransitionManager transitionManager, String sourceFragment) {
    NotificationTabFragment fragment = new NotificationTabFragment();
    fragment.pushTransition(transitionManager, sourceFragment);
  }

  /**
   * The argument key must match the one read in onFragmentCreate, which is how the uuid reaches
   * notificationUuid.
   */
  public static void showWithNotification(
      TransitionManager transitionManager, String notificationUuid, String sourceFragment) {
    NotificationTabFragment fragment = new NotificationTabFragment();
    Bundle args = new Bundle();
    args.putString("arg_notification_uuid", notificationUuid);
    fragment.setArguments(args);
    fragment.pushTransition(transitionManager, sourceFragment);
  }

  // --------- TransitionableFragment ------------------

  @Override
  public final boolean transitionIn(
      String fromFragment,
      TransitionableFragment.Type fromFragmentType,
      final ChainableTransitionCallback callback) {
    // Only a transition to or from "SyncTabFragment" is animated here; for any other fragment this
    // returns false and runs no animation.
    if (Objects.equal(fromFragment, "SyncTabFragment")) {
      transitionAnimator.animateIn(callback);
      return true;
    }

    return false;
  }

  @Override
  public final boolean transitionOut(
      String fromFragment,
      TransitionableFragment.Type fromFragmentType,
      final ChainableTransitionCallback callback) {
    if (Objects.equal(fromFragment, "SyncTabFragment")) {
      transitionAnimator.animateOut(callback);
      return true;
    }

    return false;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    // Must run before restoreAnimatorState, because transitionAnimator is null until injectFields
    // assigns it.
    inject(this);

    rowTouchListener = new NotificationRowOnTouchListener(this);
    dataLoadedListener = new OnDataLoadedListener();

    restoreAnimatorState(savedInstanceState);

    Bundle args = getArguments();
    if (args != null && args.containsKey("arg_notification_uuid")) {
      notificationUuid = args.getString("arg_notification_uuid");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    transitionAnimator.saveState(outState);
  }

  private void restoreAnimatorState(Bundle savedInstanceState) {
    transitionAnimator.restoreState(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_notification_tab, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    container = (ViewGroup) findViewById(R.id.notification_container);
    loadingSpinner = findViewById(R.id.notification_loading_spinner);

    // animateIn and animateOut act on this container, so it is set before any transition can run.
    transitionAnimator.setContainer(container);

    titleBar = (SyncTitleBar) findViewById(R.id.sync_titlebar);
    listView = (ListView) findViewById(R.id.notification_list);
    emptyView = (EmptyView) findViewById(R.id.notification_list_empty_view);
    emptyView.setImageResource(R.drawable.empty_notification);
    emptyView.setTextResource(R.string.notifications_list_empty_header);
    emptyView.setSubtextResource(
        stringChooser.getStringResourceId(getResources(), "notifications_list_empty_body"));
    // The list shows emptyView whenever the adapter's count is 0, which includes before the first
    // reload.
    listView.setEmptyView(emptyView);

    // Set before the adapter is attached so that getCount never dereferences null on the first
    // layout pass.
    notifications = ImmutableList.of();

    listAdapter = new NotificationListAdapter(this);
    listView.setAdapter(listAdapter);
    listView.setDivider(null);

    styleTitleBar();
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void styleTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle(R.string.notification_tab_title);

    // Id 0 is the value the listener below matches to open settings; the button ids must stay in
    // step.
    TitleBarButtonSpec settingsButton =
        TitleBarButtonSpec.builder().setId(0).setIconResId(R.drawable.settings).build();
    titleBar.setButtonSpecs(ImmutableList.of(settingsButton));
    titleBar.setOnToolbarButtonListener(
        new FbTitleBar.OnToolbarButtonListener() {
          @Override
          public void onButtonClicked(View v, TitleBarButtonSpec spec) {
            if (spec.getId() == 0) {
              SettingsFragment.show(transitionManager, "NotificationTab");
            }
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is registered before the refresh so that updates arriving after the first read
    // still trigger another refresh.
    dataStore.addListener(dataLoadedListener);
    refreshContent();
  }

  @Override
  public void onPause() {
    super.onPause();
    dataStore.removeListener(dataLoadedListener);
    // Drops the pending timeout while paused, so no toast appears off-screen; notificationUuid is
    // kept, so onResume starts a new wait.
    handler.removeCallbacksAndMessages(null);
    setSpinnerVisible(false);
  }

  /**
   * The uuid is matched against cloud object UUIDs, so it can match any of several objects bundled
   * into one notification. The search runs only on the rows attached after the list scrolls to the
   * top, and the first matching row is opened with its thumbnail as the transition view. If the
   * matching notification has no attached row, nothing is opened and the spinner and timeout set
   * by updateLoadingState stay in effect.
   */
  private void scrollToNotificationUuid() {
    if (this.notificationUuid != null) {
      updateLoadingState();
      final SyncXPlatNotification notification =
          NotificationUtil.findNotificationByUuid(this.notificationUuid, this.notifications);
      if (notification != null) {
        listView.setSelectionAfterHeaderView();
        // This is the count of attached children; for example, a first visible position of 0 and a
        // last of 7 gives 8 rows to scan.
        final int numberOfItems =
            listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1;
        for (int i = 0; i < numberOfItems; i++) {
          final NotificationItemView itemView = (NotificationItemView) listView.getChildAt(i);
          if (itemView
              .getBindedNotification()
              .getCloudObjectUUIDs()
              .contains(this.notificationUuid)) {
            onNotificationClicked(notification, itemView.getThumbnailView());
            return;
          }
        }
      }
    }
  }

  /**
   * "NotificationTab" is the target tag, and this fragment passes the same string as the source
   * tag when it opens settings, permalinks or the gallery.
   */
  private void pushTransition(TransitionManager transitionManager, String sourceFragment) {
    Transition transition =
        Transition.newBuilder()
            .setType(Transition.Type.PUSH)
            .setSourceTag(sourceFragment)
            .setTargetTag("NotificationTab")
            .setFragment(this)
            .build();
    transitionManager.transition(transition);
  }

  public final void setSpinnerVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the spinner's layout space, so hiding it does not shift the
    // rest of the layout.
    this.loadingSpinner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  final void clearNotificationUuid() {
    this.notificationUuid = null;
  }

  /**
   * This looks the uuid up in the data store's current notifications, not in the fragment's cached
   * list. Pending callbacks are removed first, so at most one timeout is ever scheduled, and each
   * call restarts the 6-second window. For example, calls at 0 s and 4 s that both miss make the
   * timeout fire at 10 s.
   */
  private void updateLoadingState() {
    final String uuid = this.notificationUuid;
    if (uuid != null) {
      setSpinnerVisible(true);
      this.handler.removeCallbacksAndMessages(null);
      final SyncXPlatNotification notification =
          NotificationUtil.findNotificationByUuid(uuid, this.dataStore.getNotifications());
      if (notification != null) {
        setSpinnerVisible(false);
      } else {
        // Stop waiting for the notification after 6 seconds and tell the user it could not be loaded.
        this.handler.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                NotificationTabFragment.this.setSpinnerVisible(false);
                NotificationTabFragment.this.clearNotificationUuid();
                // The spinner and uuid are reset even when the fragment is detached; only the
                // toast needs a context, so it alone is skipped when the fragment is not added.
                if (NotificationTabFragment.this.isAdded()) {
                  Toast.makeText(
                          NotificationTabFragment.this.getContext(),
                          R.string.notification_loading_timeout_toast_text,
                          Toast.LENGTH_SHORT)
                      .show();
                }
              }
            },
            6000);
      }
    } else {
      setSpinnerVisible(false);
    }
  }

  /**
   * Reload first so the uuid search runs against the current notifications, once the list has laid
   * out their rows.
   */
  final void refreshContent() {
    reloadNotifications();
    listView.post(this::scrollToNotificationUuid);
  }

  private void reloadNotifications() {
    // The adapter keeps no copy of the list, so swapping the field and then calling
    // notifyDataSetChanged is enough for the list to re-query its rows.
    notifications = dataStore.getNotifications();
    if (listAdapter == null) {
      listAdapter = new NotificationListAdapter(this);
    }
    listAdapter.notifyDataSetChanged();
  }

  class OnDataLoadedListener implements CachedDataStoreListener {
    @Override
    public final void onUpdate(UpdateType updateType, int requestId) {
      // Other update types are ignored, and requestId is not used, so every notifications update
      // causes a full reload and a new uuid search.
      if (updateType == UpdateType.NOTIFICATIONS) {
        refreshContent();
      }
    }
  }

  /**
   * Positions serve as item ids, and there is a single view type, so ListView may recycle any row
   * view for any position.
   */
  static class NotificationListAdapter extends BaseAdapter {
    final NotificationTabFragment fragment;

    private NotificationListAdapter(NotificationTabFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public int getCount() {
      return fragment.notifications.size();
    }

    @Override
    public Object getItem(int position) {
      return fragment.notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return 1;
    }

    @Override
    public int getItemViewType(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
      SyncXPlatNotification notification = (SyncXPlatNotification) getItem(position);

      // The cast is valid because the single view type guarantees that every recycled view was
      // created here as a NotificationItemView.
      NotificationItemView view =
          (NotificationItemView)
              (reuseView != null ? reuseView : new NotificationItemView(fragment.getContext()));
      view.bindNotification(notification, position);
      view.setOnTouchListener(fragment.rowTouchListener);
      return view;
    }
  }

  /**
   * Compares the raw screen coordinates of the touch with the row's on-screen rectangle, reusing
   * one Rect and one int array across events. For example, a row at (0, 300) that is 1080 by 200
   * gives bounds (0, 300)–(1080, 500), and a raw touch at y = 520 counts as outside.
   */
  static class NotificationRowOnTouchListener implements View.OnTouchListener {
    private final Rect bounds;
    private final int[] location;
    final NotificationTabFragment fragment;

    private NotificationRowOnTouchListener(NotificationTabFragment fragment) {
      this.fragment = fragment;
      bounds = new Rect();
      location = new int[] {0, 0};
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      view.getLocationOnScreen(location);

      int x = location[0];
      int y = location[1];
      bounds.set(x, y, x + view.getWidth(), y + view.getHeight());
      boolean contains = bounds.contains((int) event.getRawX(), (int) event.getRawY());

      NotificationItemView itemView = (NotificationItemView) view;

      // A move outside the row only unpresses it and never presses it again, and lifting the
      // finger outside gives no click. Returning true consumes every event, so the row receives
      // the whole gesture.
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          fragment.setRowPressed(itemView, true);
          break;

        case MotionEvent.ACTION_UP:
          fragment.setRowPressed(itemView, false);
          if (contains && itemView != null && itemView.getBindedNotification() != null) {
            fragment.onNotificationClicked(
                itemView.getBindedNotification(), itemView.getThumbnailView());
          }
          break;

        case MotionEvent.ACTION_MOVE:
          if (!contains) {
            fragment.setRowPressed(itemView, false);
          }
          break;

        case MotionEvent.ACTION_CANCEL:
          fragment.setRowPressed(itemView, false);
          break;
      }

      return true;
    }
  }

  /**
   * The row's own divider is hidden while it is pressed, and so is the divider of the row below
   * it, found through its adapter position.
   */
  private void setRowPressed(NotificationItemView view, boolean pressed) {
    view.setPressed(pressed);
    view.setDividerVisible(!pressed);
    NotificationItemView nextView = getItemViewAt(view.getPosition() + 1);
    if (nextView != null) {
      nextView.setDividerVisible(!pressed);
    }
  }

  /**
   * Does nothing when there is no view or no photos. Only the first photo is shown, and the
   * launcher pairs it with the tapped view.
   */
  private void openGallery(
      boolean isScrollToCommentView, final View view, final List<SyncXPlatPhoto> photos) {
    if (view != null && photos != null && !photos.isEmpty()) {
      final SyncXPlatPhoto photo = photos.get(0);

      SyncGalleryFragment.launch(
          ImmutableList.of(photo),
          photo,
          view,
          transitionManager,
          "NotificationTab",
          new SyncGalleryLauncher() {
            @Override
            public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
              return Lists.newArrayList(new SyncGalleryPhotoWrapper(view, photo));
            }
          },
          isScrollToCommentView);
    }
  }

  private NotificationItemView getItemViewAt(int position) {
    // Convert an adapter position to a child index: children start at the first visible position,
    // and header views shift adapter positions. With first visible 10, no headers and position =
    // 12, the child index is 2. Outside the attached children it returns null.
    position -= listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
    if (position >= 0 && position < listView.getChildCount()) {
      return (NotificationItemView) listView.getChildAt(position);
    }

    return null;
  }

  /**
   * The notification is marked read first. The pending uuid wait is then stopped (spinner, uuid
   * and timeout), so later refreshes do not open it again. Types not listed in the switch are only
   * marked read.
   */
  private void onNotificationClicked(SyncXPlatNotification notification, final View view) {
    this.syncDataManager.markNotificationsRead(ImmutableList.of(notification));

    this.setSpinnerVisible(false);
    this.clearNotificationUuid();
    this.handler.removeCallbacksAndMessages(null);

    switch (notification.getType()) {
      case PhotoAddedToFolderNotification:
        {
          String spUserUUID = notification.getFolder().getPeopleSyncUserUUID();
          // An empty people-sync user uuid means an ordinary folder, opened by folder uuid and
          // sorted by time added. Otherwise the person's folder is opened, limited to the
          // notification's photos.
          if (StringUtil.isEmpty(spUserUUID)) {
            FolderPermalinkFragment.newBuilder()
                .forFolder(notification.getFolder().getObjectUUID())
                .setNotificationId(notification.getNotificationId())
                .setSortOrder(FolderPermalinkFragment$SortOrder.TIME_ADDED)
                .show(transitionManager, "NotificationTab");
          } else {
            FolderPermalinkFragment.newBuilder()
                .forPeopleFolder(spUserUUID)
                .setPhotoIds(SyncModelUtils.getPhotoUuids(notification.getPhotos()))
                .show(transitionManager, "NotificationTab");
          }
          break;
        }
      case UserAddedToFolderNotification:
        {
          FolderPermalinkFragment.newBuilder()
              .forFolder(notification.getFolder().getObjectUUID())
              .setNotificationId(notification.getNotificationId())
              .setSortOrder(FolderPermalinkFragment$SortOrder.TIME_ADDED)
              .show(transitionManager, "NotificationTab");
          break;
        }
      case PhotoFavoriteNotification:
        // Joining the folder first lets the gallery open photos of a folder whose invite the user
        // has not yet confirmed.
        ensureFolderMembership(notification.getThumbnailsToRender());
        openGallery(
            false // isScrollToCommentView
            ,
            view,
            notification.getThumbnailsToRender());
        break;
      // The same as a favorite, except that the gallery is asked to scroll to the comment view.
      case PhotoMessageNotification:
        ensureFolderMembership(notification.getThumbnailsToRender());
        openGallery(
            true // isScrollToCommentView
            ,
            view,
            notification.getThumbnailsToRender());
        break;
    }
  }

  /**
   * Only the first photo's folder is checked. The logged-in user id gets the prefix from
   * addFbPrefix before it is looked up in the memberships map, and an unconfirmed membership
   * accepts the folder's invite. An empty list does nothing.
   */
  private void ensureFolderMembership(ImmutableList<SyncXPlatPhoto> photos) {
    if (!CollectionUtil.isEmpty(photos)) {
      ImmutableMap<String, SyncXPlatFolderMembership> memberships =
          photos.get(0).getFolder().getMemberships();
      if (!MembershipUtil.isConfirmed(
          SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()), memberships)) {
        this.syncDataManager.acceptInviteToFolder(photos.get(0).getFolder().getObjectUUID());
      }
    }
  }

  private static <T extends InjectableComponentWithContext> void inject(T target) {
    injectFields(target, target.getContext());
  }

  /**
   * The target is cast to NotificationTabFragment, so only this fragment may be passed in; each
   * field is resolved from the injector of the fragment's context.
   */
  private static void injectFields(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);

    NotificationTabFragment targetClass = (NotificationTabFragment) target;
    targetClass.transitionManager = TransitionManager.getInstance(injector);
    targetClass.clock = (Clock) SystemClockMethodAutoProvider.getInstance(injector);
    targetClass.dataStore = CachedDataStore.getInstance(injector);
    targetClass.syncDataManager = SyncDataManager.getInstance(injector);
    // The UI-thread listening scheduled executor is stored under the narrower ExecutorService
    // type.
    targetClass.uiExecutor =
        (ExecutorService)
            ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    targetClass.transitionAnimator = TransitionAnimator.getInstance(injector);
    targetClass.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    targetClass.stringChooser = StringChooser.getInstance(injector);
  }
}
