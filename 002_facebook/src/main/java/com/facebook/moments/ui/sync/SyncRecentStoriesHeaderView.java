/*
 * Header for the sync tab, showing a localized title, a subtitle chosen by tab, a loading spinner
 * and a page indicator. A single spring from 0 to 1 animates between a grey background with the
 * top bar visible and a white one with the bottom bar visible. ColorSpringListener applies each
 * frame and is registered only while the view is attached to a window. showBottomBar and
 * showTopBar start a transition only when the spring rests at the opposite end, so calls made
 * mid-animation are dropped. Callers refresh spinner, subtitle and indicator together through
 * updateHeader.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;

public class SyncRecentStoriesHeaderView extends CustomViewGroup {
  private static final String TAG = SyncRecentStoriesHeaderView.class.getSimpleName();
  /**
   * Shared by every instance; combined with the overshoot clamping set in initViews, the value
   * stops at its end point instead of oscillating past it.
   */
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(25.0, 1.0);

  @Inject SpringSystem springSystem;
  @Inject StringChooser stringChooser;

  /**
   * Package-private so ColorSpringListener can adjust the indicator alpha directly.
   */
  SyncTabPageIndicator pageIndicator;

  /**
   * These bars, the drawable and both colors are read by ColorSpringListener on every spring
   * update and at rest.
   */
  View topBar;
  View bottomBar;
  ColorDrawable backgroundDrawable;
  int lighterGreyColor;
  int whiteColor;

  private FbTextView titleView;
  private FbTextView subtitleView;
  private FrameLayout headerContainer;
  private View loadingSpinner;

  private Spring spring;
  private SimpleSpringListener colorSpringListener;

  public SyncRecentStoriesHeaderView(Context context) {
    super(context);
    initViews();
  }

  public SyncRecentStoriesHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncRecentStoriesHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Called from all three constructors; injection must run first because springSystem and
   * stringChooser are used further down.
   */
  private void initViews() {
    injectView(this);
    setContentView(R.layout.sync_recent_stories_header_view);

    loadingSpinner = getView(R.id.header_loading_spinner);
    titleView = (FbTextView) getView(R.id.recent_feed_title);
    subtitleView = (FbTextView) getView(R.id.recent_feed_subtitle);
    pageIndicator = (SyncTabPageIndicator) getView(R.id.page_indicator);
    lighterGreyColor = getResources().getColor(R.color.sync_tab_bg_lighter_grey);
    whiteColor = getResources().getColor(R.color.white);
    headerContainer = (FrameLayout) getView(R.id.header_container);
    topBar = getView(R.id.top_bar);
    bottomBar = getView(R.id.bottom_bar);
    // Starts hidden to match the spring's initial value of 0, the top-bar state.
    bottomBar.setVisibility(View.GONE);
    pageIndicator.bringToFront();

    // Kept as a field so the listener recolors this one drawable in place rather than setting a
    // new background each frame.
    backgroundDrawable = new ColorDrawable(lighterGreyColor);
    headerContainer.setBackground(backgroundDrawable);

    // Starts at 0 and at rest, so the first showBottomBar call passes its guard and animates
    // toward 1.
    spring = springSystem.createSpring().setSpringConfig(springConfig).setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();
    // Created here but attached to the spring only in onAttachedToWindow.
    colorSpringListener = new SyncRecentStoriesHeaderView$ColorSpringListener(this, (byte) 0);

    titleView.setText(stringChooser.getLocalizedString(getResources(), "sync_tab_recent_activities"));
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    spring.addListener(colorSpringListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the add in onAttachedToWindow so a detached header stops receiving spring
    // updates.
    spring.removeListener(colorSpringListener);
  }

  public SyncTabPageIndicator getPageIndicator() {
    return pageIndicator;
  }

  /**
   * Updates the header view.
   *
   * @param tab which tab is currently selected
   * @param isLoading whether to show the loading spinner
   * @param hasNotifications whether there are notifications
   */
  public final void updateHeader(SyncViewPagerTabs tab, boolean isLoading, boolean hasNotifications) {
    setLoadingVisible(isLoading);

    setSubtitleForTab(tab, hasNotifications);

    // INVISIBLE keeps the indicator's space in the layout, so the header does not change size when
    // notifications appear or disappear.
    int visibility = hasNotifications ? View.VISIBLE : View.INVISIBLE;
    pageIndicator.setVisibility(visibility);
  }

  private void setLoadingVisible(boolean isLoading) {
    if (isLoading) {
      loadingSpinner.setVisibility(View.VISIBLE);
    } else {
      loadingSpinner.setVisibility(View.GONE);
    }
  }

  private void setSubtitleForTab(SyncViewPagerTabs tab, boolean hasNotifications) {
    // With no notifications the empty-state subtitle is shown whatever the tab.
    if (!hasNotifications) {
      subtitleView.setText(R.string.sync_tab_recent_activities_subtitle_empty);
      return;
    }
    switch (tab) {
      case TAB_RECENT_STORIES:
        subtitleView.setText(R.string.sync_tab_recent_activities_subtitle);
        break;
      case TAB_ALL_PHOTOS:
        subtitleView.setText(R.string.sync_tab_all_photos_subtitle);
        break;
      case TAB_FOLDERS:
        subtitleView.setText(R.string.sync_tab_titled_moments_subtitle);
        break;
      default:
        // Any tab value not listed above is treated as a programming error and reported with the
        // tab's value.
        throw new IllegalStateException(TAG + ": Illegal tab =" + tab);
    }
  }

  public Rect getActivityTabRect() {
    return pageIndicator.getActivityTabRect();
  }

  public Rect getAllPhotoTabRect() {
    return pageIndicator.getAllPhotoTabRect();
  }

  public Rect getFolderTabRect() {
    return pageIndicator.getFolderTabRect();
  }

  public final void showBottomBar() {
    // Ignored unless the spring rests at 0; a call while animating or already at 1 does nothing.
    if (spring.isAtRest() && spring.currentValueIsApproximately(0.0)) {
      spring.setEndValue(1.0);
    }
  }

  public final void showTopBar() {
    // Mirror of showBottomBar: acts only when the spring rests at 1.
    if (spring.isAtRest() && spring.currentValueIsApproximately(1.0)) {
      spring.setEndValue(0.0);
    }
  }

  /**
   * Linear blend per RGB channel with alpha forced to 255; color1's alpha is ignored. The product
   * is cast to int, dropping the fraction. For example, red 200 toward 255 at ratio 0.5 gives 200
   * + (int) 27.5 = 227. Ratio 0 yields color1's channels and ratio 1 yields color2's.
   */
  static int blendColors(int color1, int color2, float ratio) {
    int a = 255;
    int r = getRed(color1) + (int) ((getRed(color2) - getRed(color1)) * ratio);
    int g = getGreen(color1) + (int) ((getGreen(color2) - getGreen(color1)) * ratio);
    int b = getBlue(color1) + (int) ((getBlue(color2) - getBlue(color1)) * ratio);
    return Color.argb(a, r, g, b);
  }

  /**
   * Channel extractors shift the packed ARGB int and mask the low 8 bits, giving 0 to 255.
   */
  private static int getRed(int color) {
    return (color >> 16) & 0xFF;
  }

  private static int getGreen(int color) {
    return (color >> 8) & 0xFF;
  } private static int getBlue(int color) {
    return (color >> 0) & 0xFF;
  }

  private static <T extends View> void injectView(T view) {
    injectFields(view, view.getContext());
  }

  /**
   * Fills the injected fields by hand from the context's injector; the cast requires the object to
   * be a SyncRecentStoriesHeaderView.
   */
  private static void injectFields(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncRecentStoriesHeaderView headerView = (SyncRecentStoriesHeaderView) view;
    headerView.springSystem = SpringSystem.getInstance(injector);
    headerView.stringChooser = StringChooser.getInstance(injector);
  }
}
