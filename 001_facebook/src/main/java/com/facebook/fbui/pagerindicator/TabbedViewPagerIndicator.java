package com.facebook.fbui.pagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles: tapping a tab shows
 * its page and the current page's tab is selected. Its one child is the {@link TabsContainer}.
 */
public class TabbedViewPagerIndicator extends HorizontalScrollView {
  private final TabsContainer tabsContainer;
  @Nullable private ViewPager viewPager;
  @Nullable private ViewPager.OnPageChangeListener onPageChangeListener;

  public TabbedViewPagerIndicator(Context context) {
    this(context, null);
  }

  public TabbedViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stretches the tab row to the full width when the tabs are narrower than the view.
    setFillViewport(true);
    setHorizontalScrollBarEnabled(false);
    tabsContainer = new TabsContainer(context);
    addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Told of the pager's page changes, after the indicator has followed them. */
  public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener listener) {
    this.onPageChangeListener = listener;
  }

  /** Makes one tab per page of the pager's adapter and follows the pager from now on. */
  public void setViewPager(ViewPager pager) {
    viewPager = pager;
    pager.addOnPageChangeListener(new PageListener());
    // Old tabs go first, so after a repeat call the row matches the new adapter.
    tabsContainer.removeAllViews();
    PagerAdapter adapter = pager.getAdapter();
    // A pager with no adapter gets no tabs.
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setGravity(Gravity.CENTER);
      // Copied to a final so each click listener keeps its own index.
      final int position = i;
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reads the field at click time, so taps go to whichever pager was set last.
          if (viewPager != null) {
            viewPager.setCurrentItem(position);
          }
        }
      });
      // Zero width with weight 1 splits the row equally among the tabs.
      tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    // Marks the starting tab, since ViewPager does not call onPageSelected for the page already
    // showing.
    selectTab(pager.getCurrentItem());
  }

  private void selectTab(int position) {
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      tabsContainer.getChildAt(i).setSelected(i == position);
    }
  }

  private class PageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (onPageChangeListener != null) {
        onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }

    @Override
    public void onPageSelected(int position) {
      // The tabs update before the outside listener hears of the change.
      selectTab(position);
      if (onPageChangeListener != null) {
        onPageChangeListener.onPageSelected(position);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      if (onPageChangeListener != null) {
        onPageChangeListener.onPageScrollStateChanged(state);
      }
    }
  }

  /** The row holding the tabs. */
  public static class TabsContainer extends LinearLayout {
    public TabsContainer(Context context) {
      super(context);
      setOrientation(HORIZONTAL);
    }
  }
}
