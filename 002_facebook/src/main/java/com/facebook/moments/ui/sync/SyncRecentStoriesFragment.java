package com.facebook.moments.ui.sync;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.LoadingStateManager;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.ui.affordancepill.AffordancePillView$Direction;
import com.facebook.moments.ui.affordancepill.SyncTabAffordancePillView;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$Mode;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.utils.ViewUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * UI for Activities Tab.
 */
public class SyncRecentStoriesFragment extends FbFragment implements ScrollableFragmentWithPlaceHolder {
  @Inject CachedDataStore cachedDataStore;
  @Inject SyncDataManager syncDataManager;
  @Inject LoadingStateManager loadingStateManager;
  @Inject TransitionManager transitionManager;
  @Inject @LoggedInUserId Provider<String> loggedInUserIdProvider;
  @Inject StringChooser stringChooser;

  SyncTabListView listView;
  private SyncTabRecentStoriesAdapter adapter;

  private View footerView;
  private int footerHeight;

  private boolean loading;
  private List<SyncXPlatNotification> notifications;
  private List<SyncXPlatNotification> unseenNotifications;
  int firstUnseenPosition = -1;

  private int topOffset;
  private int minListHeight;

  private SyncTabAffordancePillView affordancePillView;
  private SyncRecentStoriesFragment$RecentStoriesOnScrollListener scrollListener;

  private boolean pillEnabled;
  private boolean pillUpdatePending;

  private boolean scrollPending;
  private int pendingScrollPosition;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection has to run before the adapter is built, because the adapter takes stringChooser.
    injectFragment(this);

    adapter = new SyncTabRecentStoriesAdapter(getContext(), stringChooser);
    notifications = Lists.newArrayList();
    // The listener may already exist if setOnScrollListener ran first. Reusing it keeps the
    // wrapped listener that was set there.
    if (scrollListener == null) {
      scrollListener = new SyncRecentStoriesFragment$RecentStoriesOnScrollListener(this);
    }
    // loadNotifications hands these to the adapter, so they must exist before the first load.
    normalCardOnTapListener = new SyncRecentStoriesFragment$RecentCardOnTapListener(this, FolderPermalinkFragment$Mode.NORMAL_FOLDER);
    peopleCardOnTapListener = new SyncRecentStoriesFragment$RecentCardOnTapListener(this, FolderPermalinkFragment$Mode.PEOPLE_FOLDER);

    pillEnabled = true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_recent_stories_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    listView = (SyncTabListView) view.findViewById(R.id.list_view);
    footerView = new View(getContext());
    // footerHeight is 0 until updateFooterHeight has measured the cards. A recreated view reuses
    // the last measured height.
    footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
    // The footer goes in before setAdapter. Older platform versions of ListView reject footers
    // added after an adapter is set.
    listView.addFooterView(footerView);
    listView.setAdapter(adapter);

    // Apply a scroll that was requested before the list view existed.
    if (scrollPending) {
      scrollToPosition(pendingScrollPosition);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (scrollListener != null) {
      listView.setOnScrollListener(scrollListener);
    }

    // The cache is read only while the list is empty. Later items arrive through addNotifications.
    if (notifications == null || notifications.isEmpty()) {
      loadNotifications();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  public final void loadNotifications() {
    ImmutableList<SyncXPlatNotification> result = cachedDataStore.getFeedStories();
    loading = loadingStateManager.isLoading();
    // A null result from the store is treated as empty. The data is copied into a mutable list
    // because addNotifications and markOptimisticNotifications change it in place.
    notifications = Lists.newArrayList(result == null ? ImmutableList.of() : result);
    adapter.setPlaceholderHeight(topOffset);
    adapter.setFolderOnTapListener(normalCardOnTapListener);
    adapter.setPersonOnTapListener(peopleCardOnTapListener);
    adapter.setLoadingViewHeight(minListHeight);

    // Unseen state is computed before updatePill, which reads firstUnseenPosition. refreshAdapter
    // comes last so the footer is measured against the new data.
    updateUnseenNotifications(notifications);
    updatePill();
    refreshAdapter();
  }

  public final void setPillEnabled(boolean enabled) {
    pillEnabled = enabled;
    updatePill();
  }

  /**
   * Points the pill toward the first unseen item while it is off screen. Once that item is in
   * view, the pill is hidden and all unseen items are marked seen. Example with visible rows 2..6:
   * position 6 or more shows BOTTOM, 1 shows TOP, and 4 hides the pill and consumes the items.
   */
  final void updatePill() {
    if (affordancePillView == null) {
      // Replayed by setAffordancePillView once a pill view is attached.
      pillUpdatePending = true;

    } else if (pillEnabled && firstUnseenPosition != -1) {
      if (firstUnseenPosition >= listView.getLastVisiblePosition()) {
        affordancePillView.show(AffordancePillView$Direction.BOTTOM);
      } else if (firstUnseenPosition < listView.getFirstVisiblePosition()) {
        affordancePillView.show(AffordancePillView$Direction.TOP);
      } else {
        affordancePillView.hide();
        consumeUnseenNotifications();
      }

    } else {
      affordancePillView.hide();
    }
  }

  /**
   * Updates the unseen notifications.  Finds the first unseen position that is not from the current user.
   */
  private void updateUnseenNotifications(List<SyncXPlatNotification> notifications) {
    // Reset first so a position from an earlier list never survives.
    firstUnseenPosition = -1;

    ImmutableList.Builder<SyncXPlatNotification> builder = ImmutableList.builder();
    for (int i = 0; i < notifications.size(); i++) {
      SyncXPlatNotification notification = notifications.get(i);
      // Every unseen item is collected, including the user's own, but only items from others can
      // set firstUnseenPosition. Example: [own unseen, other unseen] gives data index 1, list
      // position 2, and both are marked seen when consumed.
      if (!notification.getIsSeen()) {
        if (firstUnseenPosition == -1 && !NotificationUtil.isFromUser(notification, loggedInUserIdProvider.get())) {
          firstUnseenPosition = i;
        }

        builder.add(notification);
      }
    }

    if (firstUnseenPosition != -1) {
      // List positions are one greater than the positions in the data
      firstUnseenPosition++;
    }
    unseenNotifications = builder.build();
  }

  /** Clears the pill.  Causes all unseen notifications to be marked as seen. */
  final void consumeUnseenNotifications() {
    // Callers must have attached a pill view; this dereferences it.
    affordancePillView.hide();
    syncDataManager.markNotificationsSeen(unseenNotifications);
    unseenNotifications = ImmutableList.of();
    // -1 means there is nothing to point the pill at until the next updateUnseenNotifications.
    firstUnseenPosition = -1;
  }

  /**
   * Prepends the given notifications to the current list.
   *
   * @param notifications notifications to be prepended
   */
  public final void addNotifications(List<SyncXPlatNotification> notifications) {
    // The caller's list becomes the backing list, with the current items appended after it. It
    // must therefore be mutable, and the caller sees it change.
    notifications.addAll(this.notifications);
    this.notifications = notifications;

    refreshAdapter();
  }

  /** Refreshes the adapter's data (and footer). */
  private void refreshAdapter() {
    // The adapter gets an immutable snapshot, so in-place edits to notifications reach it only on
    // the next refresh.
    adapter.setNotifications(ImmutableList.copyOf(notifications), loading);
    adapter.notifyDataSetChanged(); // ensure update before calculating positions

    updateFooterWhenLaidOut();
  }

  /** Mark all optimistic notifications with a special case id. */
  public final void markOptimisticNotifications() {
    // Keys are data indices. Each replacement is a copy that differs only in its id.
    Map<Integer, SyncXPlatNotification> optimisticNotificationsMap = new HashMap<>();
    int i = 0;
    for (SyncXPlatNotification notification : notifications) {
      if (SyncXPlatModelFactories.hasNoNotificationId(notification)) {
        SyncXPlatNotification optimisticNotification = SyncXPlatNotification.newBuilder(notification)
          .setNotificationId("optimistic")
          .build();
        optimisticNotificationsMap.put(i, optimisticNotification);
      }
      i++;
    }
    for (Integer j : optimisticNotificationsMap.keySet()) {
      notifications.set(j, optimisticNotificationsMap.get(j));
    }
    refreshAdapter();
  }

  /**
   * Waits until the view has been laid out to update the footer so the required measurements are available.
   */
  private void updateFooterWhenLaidOut() {
    // A width of 0 means the list has not been measured yet. Measuring then would give wrong card
    // heights, so the work waits for the next layout.
    if (listView.getMeasuredWidth() == 0) {
      listView.getViewTreeObserver().addOnGlobalLayoutListener(new SyncRecentStoriesFragment$1(this));
    } else {
      updateFooterHeight();
    }
  }

  /** Updates the height of the list footer to accommodate content changes.  The view must be laid out. */
  final void updateFooterHeight() {
    footerHeight = computeFooterHeight();
    // Layout params are replaced only when the height changes, which avoids a layout request on
    // every refresh.
    if (footerHeight != footerView.getMeasuredHeight()) {
      footerView.setLayoutParams(new AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
    }
  }

  /**
   * Returns the space needed in the list footer (if any) to fill the whole view when all cards for this list
   * fragment have been laid out.
   *
   * @return footer height
   */
  private int computeFooterHeight() {
    // Example: minListHeight 1000 and card heights 300 and 400 give a 300 px footer. Once the
    // running sum passes 1000 the footer is 0.
    int offset = 0;

    if (CollectionUtil.isEmpty(notifications)) {
      // Compute against the height of the first card when there are no notifications
      offset = ViewUtil.measureHeightForWidth(adapter.getView(1, null, listView), listView);
      if (offset < minListHeight) {
        offset = minListHeight - offset;
      } else {
        offset = 0;
      }

    } else {
      // Sum the card heights until they exceed the minimum list height
      for (int i = 0; i < notifications.size(); i++) {
        adapter.getItemViewType(i + 1);
        // Adapter positions are data index + 1. Views are built fresh (convertView null) so
        // measuring never reuses rows the list is showing.
        View child = adapter.getView(i + 1, null, listView);
        offset += ViewUtil.measureHeightForWidth(child, listView);

        // Once the sum passes the minimum, the footer is 0 whatever the remaining cards measure,
        // so measuring stops.
        if (offset > minListHeight) {
          break;
        }
      }

      if (offset < minListHeight) {
        offset = minListHeight - offset;
      } else {
        offset = 0;
      }
    }

    return offset;
  }

  /**
   * Sets the top offset from the top of the list.
   */
  @Override
  public final void setScrollOffset(int topOffsetPx) {
    topOffset = topOffsetPx;
    // Before onFragmentCreate there is no adapter. The stored value is applied later by
    // loadNotifications.
    if (adapter != null) {
      adapter.setPlaceholderHeight(topOffset);
    }
  }

  /**
   * Sets the minimum height of the list.  If the cards do not fill the list, the view will be expanded with
   * a blank footer.
   *
   * @param minListHeightPx the minimum height of the list
   */
  public final void setMinListHeight(int minListHeightPx) {
    minListHeight = minListHeightPx;
    // Before onFragmentCreate there is no adapter. The stored value is applied later by
    // loadNotifications.
    if (adapter != null) {
      adapter.setLoadingViewHeight(minListHeight);
    }
  }

  /**
   * Sets an OnScrollListener.  The listener will be wrapped in a ScrollListener.
   * Calls through to this fragment's RecentStoriesOnScrollListener.
   *
   * @param listener an OnScrollListener to forward ListView scroll events to
   */
  @Override
  public final void addScrollListener(AbsListView.OnScrollListener listener) {
    // Created lazily so a listener can be set before onFragmentCreate.
    if (scrollListener == null) {
      scrollListener = new SyncRecentStoriesFragment$RecentStoriesOnScrollListener(this);
    }
    scrollListener.setWrappedListener(listener);
    // Without a list view yet, onResume attaches the listener later.
    if (listView != null) {
      listView.setOnScrollListener(scrollListener);
    }
  }

  /**
   * Sets the position to within the list such that the given target y coordinate is at the threshold
   * of the view.
   *
   * @param targetPosition target y coordinate
   */
  @Override
  public final void setPlaceholderHeight(int targetPosition) {
    // Puts the row just after the placeholder targetPosition px from the top of the list.
    listView.setSelectionFromTop(SyncTabListView.placeholderPosition + 1, targetPosition);
  }

  /**
   * Checks the list scroll position against the currently visible list container.
   * If the first (placeholder) item is visible, the list scroll is moved into position.
   */
  @Override
  public final void setHeaderOffset(int targetPosition) {
    // Acts only when the placeholder is the first visible row and its bottom reaches below
    // targetPosition. In that case the first card is moved up to the target.
    if (listView.getFirstVisiblePosition() == SyncTabListView.placeholderPosition
        && listView.getViewFromIndex(SyncTabListView.placeholderPosition) != null
        && listView.getViewFromIndex(SyncTabListView.placeholderPosition).getBottom() > targetPosition) {
      listView.setAdapter(adapter);
      listView.setSelectionFromTop(1, targetPosition);
    }
  }

  /**
   * Shows the first card in the list if currently invisible.
   */
  final void restoreListScroll(int targetPosition) {
    // Same snap as snapPastPlaceholder. If the placeholder is missing or has a bottom of 0, the
    // check runs again after the next layout. If it sits above the target, nothing happens.
    if (listView.getFirstVisiblePosition() == SyncTabListView.placeholderPosition
        && listView.getViewFromIndex(SyncTabListView.placeholderPosition) != null
        && listView.getViewFromIndex(SyncTabListView.placeholderPosition).getBottom() > targetPosition) {
      listView.setAdapter(adapter);
      listView.setSelectionFromTop(1, targetPosition);
    } else if (listView.getFirstVisiblePosition() == SyncTabListView.placeholderPosition
               && (listView.getViewFromIndex(SyncTabListView.placeholderPosition) == null
                   || listView.getViewFromIndex(SyncTabListView.placeholderPosition).getBottom() == 0)) {
      // The placeholder is not laid out yet; retry after the next layout pass
      listView.getViewTreeObserver().addOnGlobalLayoutListener(new SyncRecentStoriesFragment$2(this, targetPosition));
    }
  }

  /**
   * Scrolls to the given offset once the {@link ListView} has laid out.
   *
   * @param offset scroll offset
   */
  @Override
  public final void scrollToPosition(int offset) {
    // Before onViewCreated the offset is stored and replayed there. Afterwards it is posted so it
    // runs after the list's pending work.
    if (listView == null) {
      // The list view hasn't been created - remember the offset for later
      scrollPending = true;
      pendingScrollPosition = offset;
    } else {
      listView.post(new SyncRecentStoriesFragment$3(this, offset));
    }
  }

  public final void setAffordancePillView(SyncTabAffordancePillView affordancePillView) {
    this.affordancePillView = affordancePillView;
    this.affordancePillView.addClickListener(new SyncRecentStoriesFragment$4(this));
    // Applies an updatePill call that arrived before any pill view existed.
    if (pillUpdatePending) {
      pillUpdatePending = false;
      updatePill();
    }
  }

  public final boolean isListView(AbsListView listView) {
    return listView == this.listView;
  }

  /**
   * Checks if the list is at its top.
   *
   * @return whether the list is at its top
   */
  @Override
  public final boolean isAtTop() {
    // True only while the placeholder is the first visible row.
    return listView.getChildCount() > 0
        && listView.getFirstVisiblePosition() == SyncTabListView.placeholderPosition;
  }

  /**
   * Returns the bottom of the placeholder plus the dividers above it.
   *
   * @return bottom of the placeholder
   */
  @Override
  public final int getScrollOffset() {
    // Returns 0 whenever the list is not at its top. PLACEHOLDER_INDEX + 1 dividers are added, one
    // for each row up to and including the placeholder.
    return isAtTop() ? listView.getViewFromIndex(SyncTabListView.placeholderPosition).getBottom() +
      (SyncTabListView.placeholderPosition + 1) * listView.getDividerHeight() : 0;
  }

  /** Scrolls to the top of the list. */
  @Override
  public final void clearScroll() {
    listView.smoothScrollToPosition(0);
  }

  public final boolean getFirstItemLocation(int[] location) {
    boolean result = false;
    // Position 1 is the first card. Returns false and leaves location untouched unless that row is
    // within the visible range.
    if (listView.getLastVisiblePosition() > 0 && listView.getFirstVisiblePosition() <= 1) {
      listView.getViewFromIndex(1).getLocationOnScreen(location);
      result = true;
    }
    return result;
  }

  private SyncRecentStoriesFragment$RecentCardOnTapListener normalCardOnTapListener;
  private SyncRecentStoriesFragment$RecentCardOnTapListener peopleCardOnTapListener;

  private static <T extends InjectableComponentWithContext> void injectFragment(T fragment) {
    injectFields(fragment, fragment.getContext());
  }

  private static void injectFields(Object fragment, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncRecentStoriesFragment recentStoriesFragment = (SyncRecentStoriesFragment) fragment;
    recentStoriesFragment.cachedDataStore = CachedDataStore.getInstance(injector);
    recentStoriesFragment.syncDataManager = SyncDataManager.getInstance(injector);
    recentStoriesFragment.loadingStateManager = LoadingStateManager.getInstance(injector);
    recentStoriesFragment.transitionManager = TransitionManager.getInstance(injector);
    recentStoriesFragment.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    recentStoriesFragment.stringChooser = StringChooser.getInstance(injector);
  }
}
