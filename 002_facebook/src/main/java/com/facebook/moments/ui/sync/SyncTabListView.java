/*
 * A BetterListView that adds no behaviour beyond its constructors and holds the placeholder row
 * index.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.listview.BetterListView;

public class SyncTabListView extends BetterListView {
  /**
   * Static, so one value is shared by every list. SyncTabRecentStoriesAdapter reads it to find its
   * placeholder row.
   */
  public static int placeholderPosition = 0;

  public SyncTabListView(Context context) {
    super(context);
  }

  public SyncTabListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public SyncTabListView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }
}
