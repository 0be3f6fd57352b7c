/*
 * Shows the folder thumbs from the cached data store as a list of two-card rows under a
 * placeholder row whose height follows the host's scroll offset. onResume reloads the thumbs and
 * listens for folder updates until onPause; each reload refreshes the adapter and recomputes a
 * footer that pads the list to emptyHeight. The adapter maps position 0 to the placeholder and
 * each later position to a row of thumbs, or to a single empty view when there are none. Card
 * clicks open the folder's permalink sorted by time taken.
 */
package com.facebook.moments.ui.folder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.CachedDataStoreListener;
import com.facebook.moments.data.CachedDataStoreListener.UpdateType;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.FolderCardActionListener;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$SortOrder;
import com.facebook.moments.ui.sync.ScrollableFragmentWithPlaceHolder;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.inject.Inject;

/**
 * List of folder cards, two per row, below a placeholder row.
 */
public class FolderFragment extends FbFragment implements FragmentWithDebugInfo,
ScrollableFragmentWithPlaceHolder {
  private static final String TAG = FolderFragment.class.getSimpleName();
  /**
   * Used both in the adapter's row math and by FolderCardRowView.createCards, so it fixes the
   * number of cards per row in both places.
   */
  static final int CARDS_PER_ROW = 2;

  @Inject CachedDataStore dataStore;
  @Inject TransitionManager transitionManager;

  FolderCardActionListener actionListener;
  private CachedDataStoreListener newDataListener;
  BetterListView gridView;

  private FolderGridViewAdapter adapter;

  /** Cached data from {@link CachedDataStore}. */
  ImmutableList<SyncXPlatFolderThumb> folderThumbs;

  private AbsListView.OnScrollListener scrollListener;

  /**
   * Height of position 0, set by setScrollOffset and applied when the adapter builds the
   * placeholder view.
   */
  int placeholderHeight;
  int gridHeight;
  private int textHeight;
  /**
   * Measured once from the first row and then cached; stays 0 until computeFooterHeight first
   * needs it.
   */
  private int itemHeight;

  int emptyHeight;

  /** Footer view for the grid adapter whose height brings the tab to a fixed height. */
  private View footerView;
  /** Keeping track of footerHeight to avoid extra layout calls. */
  private int footerHeight;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceBundle) {
    super.onFragmentCreate(savedInstanceBundle);
    injectDependencies(this);

    // Starts empty so the adapter can count rows before the first reload.
    folderThumbs = ImmutableList.of();

    actionListener = new FolderFragmentCardActionListener();
    newDataListener = new NewDataListener();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.folder_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    gridView = (BetterListView) findViewById(view, R.id.grid_view);

    Resources resources = getResources();
    textHeight = resources.getDimensionPixelSize(R.dimen.sync_tab_recent_activities_text_height);

    adapter = new FolderGridViewAdapter();
    if (scrollListener != null) {
      gridView.setOnScrollListener(scrollListener);
    }
    // Records the grid height after its first layout, then unregisters itself so this runs only
    // once.
    gridView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        gridHeight = gridView.getHeight();
        ViewUtils.removeOnGlobalLayoutListener(gridView, this);
      }
    });

    footerView = new View(getContext());
    // footerHeight is still 0 on first creation; later values come from updateFooterLayout.
    footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    gridView.addFooterView(footerView);

    gridView.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading here picks up changes made while paused, since the listener is registered only
    // between onResume and onPause.
    reloadData();
    dataStore.addListener(newDataListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    dataStore.removeListener(newDataListener);
  }

  final void reloadData() {
    folderThumbs = dataStore.getFolderThumbs();
    adapter.notifyDataSetChanged();
    scheduleFooterLayout();
  }

  private void scheduleFooterLayout() {
    // A measured height of 0 means the grid has not been laid out, so measuring rows now would
    // give no useful size; the update waits for the next global layout.
    if (gridView.getMeasuredHeight() == 0) {
      // Wait for next onGlobalLayout.
      gridView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          updateFooterLayout();
          gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    } else {
      updateFooterLayout();
    }
  }

  /** Updates footer view height if needed and loads the new layout values. */
  final void updateFooterLayout() {
    footerHeight = computeFooterHeight();
    // Comparing with the measured height skips a new layout request when the footer already has
    // the right size.
    if (footerHeight != footerView.getMeasuredHeight()) {
      footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }
  }

  private int computeFooterHeight() {
    if (adapter.getCount() <= 1) {
      // Nothing below the placeholder row.
      return 0;
    }

    int listHeight = 0;
    // Position 1 is the first item after the placeholder, so its type tells whether the list shows
    // rows or the empty view.
    int type = adapter.getItemViewType(1);
    GridViewItemType gridViewItemType = GridViewItemType.values()[type];

    // The empty view already has the empty height.
    if (gridViewItemType == GridViewItemType.EMPTY) {
      listHeight = emptyHeight;
    } else {
      // All rows below the placeholder are assumed to be as high as the first one.
      if (itemHeight == 0) {
        itemHeight = ViewUtil.measureHeightForWidth(adapter.getView(1, null, gridView), gridView);
      }
      // Example: 5 thumbs make 3 rows and a count of 4; with itemHeight 300 and emptyHeight 1000,
      // listHeight is 900 and the footer gets 100.
      listHeight = itemHeight * (adapter.getCount() - 1);
    }

    if (listHeight < emptyHeight) {
      return emptyHeight - listHeight;
    }
    return 0;
  }

  /** Sets the height of the empty view, also the minimum height of the list below the placeholder. */
  public final void setEmptyHeight(int height) {
    // Takes effect on the next footer computation and for empty views created afterwards; an
    // existing empty view keeps its old layout height.
    emptyHeight = height;
  }

  @Override
  public final Map<String, String> getDebugInfo() {
    return null;
  }

  @Override
  public final void setScrollOffset(int offset) {
    // The offset becomes the placeholder height, and the data-change notice makes
    // getPlaceholderView rebuild position 0 at that height.
    placeholderHeight = offset;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void setPlaceholderHeight(int height) {
    // Scrolls so position 1, the first item after the placeholder, sits height pixels from the top
    // of the list.
    gridView.setSelectionFromTop(1, height);
  }

  @Override
  public final void setHeaderOffset(int offset) {
    // Acts only while the placeholder is the first visible item and its bottom is still below
    // offset, so the list can only be moved up to meet the offset, never pulled back down.
    if (!isAtTop() || gridView.getChildAt(0) == null || gridView.getChildAt(0).getBottom() <= offset) {
      return;
    }
    setPlaceholderHeight(offset);
  }

  @Override
  public final void scrollToPosition(final int offset) {
    if (gridView != null) {
      // Posting defers the call to the grid's message queue, so it runs after the current pass on
      // the UI thread.
      gridView.post(new Runnable() {
        @Override
        public void run() {
          setHeaderOffset(offset);
        }
      });
    }
  }

  @Override
  public final void addScrollListener(OnScrollListener listener) {
    scrollListener = listener;
    if (gridView != null) {
      gridView.setOnScrollListener(scrollListener);
    }
  }

  public final boolean isGridView(AbsListView view) {
    return view == gridView;
  }

  @Override
  public final boolean isAtTop() {
    return gridView.getFirstVisiblePosition() == 0;
  }

  @Override
  public final int getScrollOffset() {
    int bottom = 0;
    if (isAtTop()) {
      View firstChild = gridView.getChildAt(0);
      // With no child laid out yet, the stored placeholder height stands in for the first item's
      // bottom; once the list has scrolled past the top, the offset is 0.
      bottom = firstChild != null ? firstChild.getBottom() : placeholderHeight;
    }
    return bottom;
  }

  @Override
  public final void clearScroll() {
    gridView.smoothScrollToPosition(0);
  }

  /** Implementation for folder list actions. */
  private class FolderFragmentCardActionListener implements FolderCardActionListener {
    @Override
    public final void onCardAction(Object folder) {
      // Only folder thumbs open a permalink; people folders and null items are ignored.
      if (folder != null && folder instanceof SyncXPlatFolderThumb) {
        FolderPermalinkFragment.newBuilder()
            .forFolder(((SyncXPlatFolderThumb) folder).getFolder().getObjectUUID())
            .setSortOrder(FolderPermalinkFragment$SortOrder.TIME_TAKEN)
            .show(transitionManager, "SyncTabFragment");
      }
    }
  }

  /** Listener for {@link CachedDataStore} updates. */
  private class NewDataListener implements CachedDataStoreListener {
    @Override
    public final void onUpdate(UpdateType type, int id) {
      // Other update types are ignored, so unrelated store changes do not rebind the grid.
      if (type == UpdateType.FOLDERS) {
        reloadData();
      }
    }
  }

  /** True if there are no folders to show. */
  public final boolean isFolderListEmpty() {
    return CollectionUtil.isEmpty(folderThumbs);
  }

  private class FolderGridViewAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      // An empty list still takes one position for the empty view, so the count is never below 2.
      int itemCount = isFolderListEmpty() ? 1 : getRowCount();
      return itemCount + 1; // one for place holder
    }

    private int getRowCount() {
      // round up
      return (folderThumbs.size() + CARDS_PER_ROW - 1) / CARDS_PER_ROW;
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return GridViewItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
      // Every position after 0 shares one type, because the list shows either all rows or a single
      // empty view.
      return (position == 0) ? GridViewItemType.PLACEHOLDER.ordinal() :
          isFolderListEmpty() ? GridViewItemType.EMPTY.ordinal() :
              GridViewItemType.REGULAR.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      GridViewItemType type = GridViewItemType.values()[getItemViewType(position)];
      switch (type) {
        case PLACEHOLDER:
          return getPlaceholderView(convertView);
        case REGULAR:
          return getRowView(position, convertView);
        case EMPTY:
          return getEmptyView(convertView);
        default:
          throw new IllegalStateException("Unsupported card type!");
      }
    }

    private View getPlaceholderView(View convertView) {
      // A recycled placeholder is replaced when its measured height differs from
      // placeholderHeight, because its layout params still hold the old height.
      if (convertView == null || placeholderHeight != convertView.getMeasuredHeight()) {
        convertView = new View(getContext());
        convertView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, placeholderHeight));
      }
      return convertView;
    }

    private View getEmptyView(View convertView) {
      if (convertView == null) {
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, emptyHeight));
        emptyView.setImageResource(R.drawable.empty_folder_list);
        emptyView.setTextResource(R.string.folder_fragment_empty);
        emptyView.clearSubtext();
        convertView = emptyView;
      }
      return convertView;
    }

    private View getRowView(int position, View convertView) {
      // createCards runs only for new rows; recycled rows keep their cards and are only rebound.
      if (convertView == null || !(convertView instanceof FolderCardRowView)) {
        convertView = new FolderCardRowView(getContext());
        ((FolderCardRowView) convertView).createCards();
      }
      // Position 1 maps to thumbs 0 and 1; with 5 thumbs, position 3 gives the range 4 to 5, a
      // one-card last row whose second card bindThumbs hides.
      int startIndex = (position - 1) * CARDS_PER_ROW;
      int endIndex = Math.min(startIndex + CARDS_PER_ROW, folderThumbs.size());
      FolderCardRowView cardRowView = (FolderCardRowView) convertView;
      cardRowView.bindThumbs(folderThumbs.subList(startIndex, endIndex), actionListener);
      return convertView;
    }
  }

  private static <T extends InjectableComponentWithContext> void injectDependencies(T component) {
    injectMembers(component, component.getContext());
  }

  /**
   * The cast assumes a FolderFragment, which holds because onFragmentCreate passes this.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    FolderFragment fragment = (FolderFragment) instance;
    fragment.dataStore = CachedDataStore.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
  }
}
