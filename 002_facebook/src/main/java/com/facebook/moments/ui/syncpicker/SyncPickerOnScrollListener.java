/*
 * Turns list scroll events into a single signed offset for the first visible row, measured from
 * the list's top padding. It reports that offset to a replaceable callback together with the tab's
 * name and a subclass-defined at-top flag.
 */
package com.facebook.moments.ui.syncpicker;

import android.view.View;
import android.widget.AbsListView;

public abstract class SyncPickerOnScrollListener implements AbsListView.OnScrollListener {
  private SyncPickerOnScrollCallback callback;
  private String tabName;
  private int lastScrollTop;
  private int lastFirstVisibleItem;

  public SyncPickerOnScrollListener(SyncPickerOnScrollCallback callback, String tabName) {
    this.callback = callback;
    this.tabName = tabName;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // With no callback set, scroll events are ignored and the last-seen position is not updated.
    if (callback != null) {
      int scrollTop = 0;
      View firstChild = view.getChildAt(0);
      if (firstChild != null) {
        scrollTop = firstChild.getTop();
      }
      // A row resting at the padding gives 0; after scrolling 30 px further up it gives -30.
      scrollTop -= + view.getPaddingTop();
      if (view.getChildCount() > 0) {
        if (firstVisibleItem >= lastFirstVisibleItem
            && (firstVisibleItem != 0 || view.getChildAt(0).getTop() < 0)) {
          if (firstVisibleItem > lastFirstVisibleItem) {
            SyncPickerOnScrollCallback currentCallback = callback;
          } else if (scrollTop > lastScrollTop) {
            SyncPickerOnScrollCallback currentCallback = callback;
          } else {
            SyncPickerOnScrollCallback currentCallback = callback;
          }
        } else {
          SyncPickerOnScrollCallback currentCallback = callback;
        }
      }
      // Fires on every scroll event while a callback is set, even with no children, when the
      // offset is simply minus the top padding.
      callback.onScrolled(scrollTop, isAtTop(view), tabName);
      lastFirstVisibleItem = firstVisibleItem;
      lastScrollTop = scrollTop;
    }
  }

  public final void setCallback(SyncPickerOnScrollCallback callback) {
    this.callback = callback;
  }

  public abstract boolean isAtTop(AbsListView view);
}
