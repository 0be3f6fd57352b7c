package com.facebook.widget.listview;

import android.view.View;

/**
 * Told when a scrolling view moves a row view out of use (to its scrap heap) for later reuse.
 */
public interface ScrollingViewProxy$RecyclerListener {
  /**
   * The view may later be reused for a different row.
   */
  void onMovedToScrapHeap(View view);
}
