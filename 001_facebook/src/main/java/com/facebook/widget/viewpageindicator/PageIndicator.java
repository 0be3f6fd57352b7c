package com.facebook.widget.viewpageindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current, following the pager's page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
  /**
   * Starts following the pager's page changes.
   */
  void setViewPager(ViewPager viewPager);

  void setViewPager(ViewPager viewPager, int initialPosition);

  /**
   * Moves both the pager and the indicator to the page.
   */
  void setCurrentItem(int item);

  /** Told of the pager's page changes after the indicator. */
  void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  /** Redraws after the pager's adapter changed its pages. */
  void notifyDataSetChanged();
}
