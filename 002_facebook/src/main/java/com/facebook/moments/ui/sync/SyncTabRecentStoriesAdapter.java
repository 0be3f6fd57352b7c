/*
 * Feeds the recent-stories list: a blank placeholder row at SyncTabListView.placeholderPosition,
 * followed by one card per notification, a single empty-state card or a single loading card. Which
 * of these appears depends only on whether the notification list is empty and on the isLoading
 * flag given with it. getItemViewType picks the row kind and getView builds or recycles the view
 * for that kind. Card rows take a folder or person tap listener depending on the notification's
 * folder.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

public class SyncTabRecentStoriesAdapter extends BaseAdapter {
  private Context context;
  private StringChooser stringChooser;
  /**
   * Starts as an empty list rather than null.
   */
  private ImmutableList<SyncXPlatNotification> notifications;
  private boolean isLoading;
  private int placeholderHeight;
  private int loadingViewHeight;
  private SyncRecentUnitCardView$CardOnTapListener folderTapListener;
  private SyncRecentUnitCardView$CardOnTapListener personTapListener;

  public SyncTabRecentStoriesAdapter(Context context, StringChooser stringChooser) {
    this.context = context;
    this.stringChooser = stringChooser;
    this.notifications = ImmutableList.of();
  }

  /**
   * Unlike setPlaceholderHeight, this does not call notifyDataSetChanged; the caller has to call
   * it for the list to refresh.
   */
  public final void setNotifications(ImmutableList<SyncXPlatNotification> notifications, boolean isLoading) {
    this.notifications = notifications;
    this.isLoading = isLoading;
  }

  public final void setPlaceholderHeight(int placeholderHeight) {
    this.placeholderHeight = placeholderHeight;
    notifyDataSetChanged();
  }

  /**
   * Only read when a loading view is first inflated; a recycled loading view keeps its earlier
   * height.
   */
  public final void setLoadingViewHeight(int loadingViewHeight) {
    this.loadingViewHeight = loadingViewHeight;
  }

  public final void setFolderOnTapListener(SyncRecentUnitCardView$CardOnTapListener syncRecentUnitCardView$CardOnTapListener) {
    this.folderTapListener = syncRecentUnitCardView$CardOnTapListener;
  }

  public final void setPersonOnTapListener(SyncRecentUnitCardView$CardOnTapListener syncRecentUnitCardView$CardOnTapListener) {
    this.personTapListener = syncRecentUnitCardView$CardOnTapListener;
  }

  /**
   * The empty and loading states exclude each other and both need an empty list. A non-empty list
   * shows its cards even while loading.
   */
  private boolean isShowingEmpty() {
    return CollectionUtil.isEmpty(this.notifications) && !this.isLoading;
  }

  private boolean isShowingLoading() {
    return CollectionUtil.isEmpty(this.notifications) && this.isLoading;
  }

  /**
   * Example: no notifications give 2 rows, and five notifications give 6.
   */
  @Override
  public int getCount() {
    // One extra row for the placeholder at the top.
    return (isShowingEmpty() || isShowingLoading() ? 1 : this.notifications.size()) + 1;
  }

  /**
   * Row position maps to notification position - 1 because of the placeholder; returns null when the list is
   * empty.
   */
  @Override
  public Object getItem(int position) {
    if (position == SyncTabListView.placeholderPosition || CollectionUtil.isEmpty(this.notifications)) {
      return null;
    }
    return (SyncXPlatNotification) this.notifications.get(position - 1);
  }

  @Override
  public long getItemId(int position) {
    return (long) position;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    // The view-type ordinal is turned back into its enum constant to choose which builder runs.
    SyncTabRecentStoriesAdapter$ListViewItemType syncTabRecentStoriesAdapter$ListViewItemType = SyncTabRecentStoriesAdapter$ListViewItemType.values()[getItemViewType(position)];
    switch (syncTabRecentStoriesAdapter$ListViewItemType) {
      case PLACE_HOLDER_CARD:
        return getPlaceholderView(view);
      case REGULAR_CARD:
        return getCardView(view, position, syncTabRecentStoriesAdapter$ListViewItemType);
      case EMPTY_CARD:
        return getEmptyView(view);
      case LOADING_CARD:
        return getLoadingView(view);
      default:
        return view;
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (position == SyncTabListView.placeholderPosition) {
      return SyncTabRecentStoriesAdapter$ListViewItemType.PLACE_HOLDER_CARD.ordinal();
    }
    // In the empty and loading states every row other than the placeholder gets the same
    // single-card type.
    if (isShowingEmpty()) {
      return SyncTabRecentStoriesAdapter$ListViewItemType.EMPTY_CARD.ordinal();
    }
    if (isShowingLoading()) {
      return SyncTabRecentStoriesAdapter$ListViewItemType.LOADING_CARD.ordinal();
    }
    return SyncTabRecentStoriesAdapter$ListViewItemType.REGULAR_CARD.ordinal();
  }

  @Override
  public int getViewTypeCount() {
    // Four types, one per enum constant, so the list offers a recycled view back only to rows of
    // the same kind.
    return SyncTabRecentStoriesAdapter$ListViewItemType.values().length;
  }

  private View getEmptyView(View view) {
    View view2;
    if (view == null) {
      // The message text is set only on inflation; recycled empty views keep it.
      view2 = LayoutInflater.from(this.context).inflate(R.layout.recent_unit_empty_card_view, null);
      ((TextView) view2.findViewById(R.id.empty_text)).setText(this.stringChooser.getLocalizedString(this.context.getResources(), "sync_tab_list_empty_view_message"));
    } else {
      view2 = view;
    }
    return view2;
  }

  private View getLoadingView(View view) {
    View view2;
    if (view == null) {
      view2 = LayoutInflater.from(this.context).inflate(R.layout.recent_unit_loading_view, null);
      // A height of 0 means unset and falls back to WRAP_CONTENT (-2).
      view2.setLayoutParams(new AbsListView.LayoutParams(-1, this.loadingViewHeight == 0 ? -2 : this.loadingViewHeight));
    } else {
      view2 = view;
    }
    return view2;
  }

  private View getPlaceholderView(View view) {
    // A recycled placeholder is reused only when its measured height equals the wanted height. A
    // view that has not been measured reports 0, so it is replaced while the heights differ.
    if (view != null && this.placeholderHeight == view.getMeasuredHeight()) {
      return view;
    }
    view = new View(this.context);
    view.setLayoutParams(new AbsListView.LayoutParams(-1, this.placeholderHeight == 0 ? -2 : this.placeholderHeight));
    return view;
  }

  private View getCardView(View view, int position, SyncTabRecentStoriesAdapter$ListViewItemType syncTabRecentStoriesAdapter$ListViewItemType) {
    SyncRecentUnitCardView syncRecentUnitCardView;
    // getType is compared with the kind passed in, which is always REGULAR_CARD here; on a
    // mismatch a fresh card is built.
    if (view == null || ((SyncRecentUnitCardView) view).getType() != syncTabRecentStoriesAdapter$ListViewItemType) {
      syncRecentUnitCardView = new SyncRecentUnitCardView(this.context);
      syncRecentUnitCardView.setType(syncTabRecentStoriesAdapter$ListViewItemType);
    } else {
      syncRecentUnitCardView = (SyncRecentUnitCardView) view;
    }
    SyncXPlatNotification syncXPlatNotification = (SyncXPlatNotification) getItem(position);
    // Invisible (4) hides the card but keeps its space in the list; 0 is VISIBLE.
    if (syncXPlatNotification == null || syncXPlatNotification.getFolder() == null) {
      syncRecentUnitCardView.setVisibility(4);
    } else {
      syncRecentUnitCardView.setVisibility(0);
      // This check overrides the visibility set just above and hides cards whose notification has
      // no id.
      if (SyncXPlatModelFactories.hasNoNotificationId(syncXPlatNotification)) {
        syncRecentUnitCardView.setVisibility(4);
      } else {
        syncRecentUnitCardView.setVisibility(0);
      }
      // A folder with a people-sync user UUID sends taps to the person listener; any other folder
      // sends them to the folder listener.
      if (Strings.isNullOrEmpty(syncXPlatNotification.getFolder().getPeopleSyncUserUUID())) {
        syncRecentUnitCardView.setOnTapListener(this.folderTapListener);
      } else {
        syncRecentUnitCardView.setOnTapListener(this.personTapListener);
      }
      syncRecentUnitCardView.setNotification(syncXPlatNotification);
    }
    return syncRecentUnitCardView;
  }
}
