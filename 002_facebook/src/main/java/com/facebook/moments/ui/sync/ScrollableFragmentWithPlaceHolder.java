package com.facebook.moments.ui.sync;

import android.widget.AbsListView;

/**
 * A scrollable fragment that reports list scrolling and exposes its scroll offset,
 * header offset and placeholder height.
 */
public interface ScrollableFragmentWithPlaceHolder {
  void addScrollListener(AbsListView.OnScrollListener listener);

  int getScrollOffset();

  void setScrollOffset(int offset);

  void setPlaceholderHeight(int height);

  void setHeaderOffset(int offset);

  void clearScroll();

  void scrollToPosition(int position);

  boolean isAtTop();
}
