package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import javax.annotation.Nullable;

/**
 * The app's ListView: it finds the row view showing an adapter position, and a subclass may draw
 * a sticky header over it.
 */
public class BetterListView extends ListView {

  public BetterListView(Context context) {
    super(context);
  }

  public BetterListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BetterListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** The sticky header drawn over the list, or null for none. */
  @Nullable
  public StickyHeader getStickyHeader() {
    return null;
  }

  /** The row view showing the item at the position (counting header views), or null if off screen. */
  @Nullable
  public View getViewFromIndex(int position) {
    // Only visible rows have child views, so subtracting the first visible position gives the
    // child index: position 12 with 10 first visible is child 2. An index outside the children
    // gives null.
    return getChildAt(position - getFirstVisiblePosition());
  }
}
