package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

/**
 * A header drawn over the top of a list for the section the top rows belong to, taken from the
 * list's {@link StickyHeaderAdapter}.
 */
public class StickyHeader {
  protected final BetterListView listView;
  @Nullable protected StickyHeaderAdapter stickyHeaderAdapter;

  /**
   * The adapter may be null here and set later through setStickyHeaderAdapter.
   */
  public StickyHeader(BetterListView listView, @Nullable StickyHeaderAdapter adapter) {
    this.listView = listView;
    this.stickyHeaderAdapter = adapter;
  }

  public void setStickyHeaderAdapter(@Nullable StickyHeaderAdapter adapter) {
    this.stickyHeaderAdapter = adapter;
    // The header is drawn with the list, so the list is redrawn to show the new adapter's headers.
    listView.invalidate();
  }

  /** What a list adapter tells its sticky header: where the headers are and how they look. */
  public interface StickyHeaderAdapter {
    /** The view type of the header for the row at the position; a change drops the reused view. */
    int getHeaderViewType(int position);

    /** The header view for the row at the position, reusing convertView where given. */
    View getHeaderView(int position, @Nullable View convertView, ViewGroup parent);

    int getHeaderHeight(int position);

    /** Whether the row at the position starts a new section, pushing the current header away. */
    boolean isNextHeader(int position);

    int getHeaderBackgroundColor(int position);
  }
}
