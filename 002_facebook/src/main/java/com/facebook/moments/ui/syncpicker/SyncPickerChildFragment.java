/*
 * Base for the pages of the sync picker's ViewPager. The parent pushes a pixel offset and a scroll
 * callback into each page. The offset resizes the page's content view, and the callback is passed
 * on to the page's own scroll listener when one is set. Subclasses must accept an event listener
 * and a title bar.
 */
package com.facebook.moments.ui.syncpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.titlebar.SyncTitleBar;

/**
 * Base class of the fragments that belong to the SyncPickerFragment's ViewPager
 */
public abstract class SyncPickerChildFragment extends FbFragment {
  /**
   * Left for subclasses to assign; while it is null, setScrollCallback only stores the callback.
   */
  protected SyncPickerOnScrollListener scrollListener;

  public int offset;
  public SyncPickerOnScrollCallback scrollCallback;
  public int extraHeight;
  public View contentView;

  /** Sizes the content view to the offset plus the extra height, using list view layout params. */
  private void updateLayoutParams() {
    if (contentView != null) {
      // Height is offset plus extraHeight, so a 120 px offset with extraHeight 0 gives a 120 px
      // tall view. While contentView is still null nothing is resized.
      contentView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getOffset() + extraHeight));
    }
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public final int getOffset() {
    return offset;
  }

  public final void setOffset(int offset) {
    this.offset = offset;
    // Resizes immediately, so a call made before contentView is assigned has no visible effect
    // until the next setOffset.
    updateLayoutParams();
  }

  public final SyncPickerOnScrollCallback getScrollCallback() {
    return scrollCallback;
  }

  public final void setScrollCallback(SyncPickerOnScrollCallback scrollCallback) {
    this.scrollCallback = scrollCallback;
    if (scrollListener != null) {
      scrollListener.setCallback(scrollCallback);
    }
  }

  public abstract void setEventListener(SyncEventListener eventListener);
  public abstract void setTitleBar(SyncTitleBar titleBar);
}
