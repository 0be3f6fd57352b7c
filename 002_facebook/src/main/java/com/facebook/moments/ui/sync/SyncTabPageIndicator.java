/*
 * Draws one icon per tab in a row, plus a bar that slides under them, and keeps both in step with
 * a ViewPager. setViewPager registers the indicator as the pager's page-change listener. Scroll
 * callbacks move the bar, selection callbacks switch icons between their selected and unselected
 * drawables, and each callback is then passed on to the listener set through
 * setOnPageChangeListener. The rect and view getters return the icon for a tab by its
 * SyncViewPagerTabs ordinal.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.viewpageindicator.PageIndicator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class SyncTabPageIndicator extends CustomViewGroup implements PageIndicator {
  /**
   * Index i in both lists is the icon for tab ordinal i, so the two lists must stay the same
   * length and in tab order.
   */
  private static final List<Integer> SELECTED_ICONS = Lists.newArrayList(Integer.valueOf(R.drawable.activity), Integer.valueOf(R.drawable.all), Integer.valueOf(R.drawable.moments_folder));
  private static final List<Integer> UNSELECTED_ICONS = Lists.newArrayList(Integer.valueOf(R.drawable.activity_grey), Integer.valueOf(R.drawable.all_grey), Integer.valueOf(R.drawable.moments_folder_grey));
  private LinearLayout iconList;
  private ViewPager viewPager;
  private ImmutableList<ImageView> iconViews;
  private View barView;
  private int iconPadding;
  private ViewPager.OnPageChangeListener onPageChangeListener;

  public SyncTabPageIndicator(Context context) {
    super(context);
    init();
  }

  public SyncTabPageIndicator(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  protected SyncTabPageIndicator(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    init();
  }

  private void init() {
    setContentView(R.layout.tab_page_indicator_view);
    this.iconList = (LinearLayout) getView(R.id.icon_list);
    this.barView = getView(R.id.bar_view);
    this.iconPadding = getResources().getDimensionPixelOffset(R.dimen.sync_tab_icon_padding);
    createIconViews();
  }

  private void createIconViews() {
    com.google.common.collect.ImmutableList.Builder builder = ImmutableList.builder();
    for (int i = 0; i < SELECTED_ICONS.size(); i++) {
      ImageView imageView = new ImageView(getContext());
      // Every icon starts in the unselected state.
      SyncTabPageIndicator.setIconState(false, imageView, i);
      imageView.setPadding(this.iconPadding, 0, this.iconPadding, 0);
      // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
      imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
      imageView.setBackgroundResource(R.drawable.press_state_background);
      builder.add(imageView);
      this.iconList.addView(imageView);
    }
    this.iconViews = builder.build();
  }

  private static void setIconState(boolean selected, ImageView imageView, int index) {
    if (selected) {
      imageView.setImageResource(SELECTED_ICONS.get(index).intValue());
    } else {
      imageView.setImageResource(UNSELECTED_ICONS.get(index).intValue());
    }
  }

  @Override
  public void setViewPager(ViewPager viewPager) {
    // Passing the pager that is already set does nothing, so the listener and icon state are not
    // applied again.
    if (viewPager != this.viewPager) {
      this.viewPager = viewPager;
      // This replaces the pager's single listener. Other code that needs page events registers
      // through this class's setOnPageChangeListener instead.
      this.viewPager.setOnPageChangeListener(this);
      // Only the current page's icon is marked selected; the others keep the unselected state from
      // createIconViews.
      SyncTabPageIndicator.setIconState(true, this.iconViews.get(this.viewPager.getCurrentItem()), this.viewPager.getCurrentItem());
    }
  }

  @Override
  public void setViewPager(ViewPager viewPager, int item) {
    setViewPager(viewPager);
    setCurrentItem(item);
  }

  @Override
  public void setCurrentItem(int item) {
    // Requires setViewPager to have been called first; until then viewPager is null.
    this.viewPager.setCurrentItem(item);
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
    this.onPageChangeListener = onPageChangeListener;
  }

  /**
   * There is nothing to refresh, because the icon count is fixed by the static lists.
   */
  @Override
  public void notifyDataSetChanged() {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The bar moves one icon width per page and uses the first icon's width for every icon.
    // Example: width 120, position 1 and offset 0.5 give 120 + 60 = 180 px.
    int measuredWidth = this.iconViews.get(0).getMeasuredWidth();
    ViewHelper.setTranslationX(this.barView, ((float) (measuredWidth * position)) + (((float) measuredWidth) * positionOffset));
    if (this.onPageChangeListener != null) {
      this.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // Every icon is reset, so only the selected one shows its selected drawable.
    for (int i2 = 0; i2 < this.iconViews.size(); i2++) {
      if (i2 == position) {
        SyncTabPageIndicator.setIconState(true, this.iconViews.get(i2), i2);
      } else {
        SyncTabPageIndicator.setIconState(false, this.iconViews.get(i2), i2);
      }
    }
    if (this.onPageChangeListener != null) {
      this.onPageChangeListener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (this.onPageChangeListener != null) {
      this.onPageChangeListener.onPageScrollStateChanged(state);
    }
  }

  public Rect getActivityTabRect() {
    // Screen coordinates of the tab's icon view, computed by ViewUtil.getScreenRect.
    return ViewUtil.getScreenRect((View) this.iconViews.get(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal()));
  }

  public Rect getAllPhotoTabRect() {
    return ViewUtil.getScreenRect((View) this.iconViews.get(SyncViewPagerTabs.TAB_ALL_PHOTOS.ordinal()));
  }

  public Rect getFolderTabRect() {
    return ViewUtil.getScreenRect((View) this.iconViews.get(SyncViewPagerTabs.TAB_FOLDERS.ordinal()));
  }

  public final View getTabView(SyncViewPagerTabs syncViewPagerTabs) {
    return (View) this.iconViews.get(syncViewPagerTabs.ordinal());
  }

  public void setIndicatorBarAlpha(float alpha) {
    this.barView.setAlpha(alpha);
  }
}
