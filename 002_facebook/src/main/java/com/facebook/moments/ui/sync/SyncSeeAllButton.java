/*
 * A see-all label that can slide aside to show a loading percentage. Callers report progress
 * through setProgress, which sets the spring's target to 1 and updates the percent text while
 * loading, and sets it to 0 once complete. SeeAllSpringListener turns the spring's values into
 * margin and alpha changes. Two layout listeners capture the widths of the loading text and the
 * separator first, and progress is ignored until both are known.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncSeeAllButton extends CustomFrameLayout {
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(3.0, 5.0);

  FbTextView seeAllText;
  FbTextView loadingText;
  View separator;
  int loadingTextWidth;
  int separatorWidth;
  private Spring spring;
  private SyncSeeAllButton$SeeAllSpringListener springListener;
  /**
   * Right-aligned params shared with seeAllText. The spring listener changes their right margin
   * and applies them again on each update.
   */
  FrameLayout.LayoutParams layoutParams;
  @Inject
  SpringSystem springSystem;

  @Inject
  SyncDataManager syncDataManager;

  public SyncSeeAllButton(Context context) {
    super(context);
    initView();
  }

  public SyncSeeAllButton(final Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncSeeAllButton(final Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    injectMe(this);

    setContentView(R.layout.see_all_button);
    seeAllText = (FbTextView) getView(R.id.see_all_text);
    loadingText = (FbTextView) getView(R.id.loading_text);
    separator = getView(R.id.separator);
    layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
        .MATCH_PARENT, Gravity.RIGHT);
    // The spring starts at rest, and its listener is attached only while the view is in a window.
    spring = springSystem.createSpring()
        .setSpringConfig(springConfig)
        .setAtRest();
    springListener = new SyncSeeAllButton$SeeAllSpringListener(this);

    // Fills loadingText before the first layout, so the width the layout listener captures is that
    // of the 99% text. That width then sets the separator margin and the slide distance.
    setProgressText(99);

    loadingText.getViewTreeObserver().addOnGlobalLayoutListener(new SyncSeeAllButton$1(this));
    separator.getViewTreeObserver().addOnGlobalLayoutListener(new SyncSeeAllButton$2(this));

    loadingText.setAlpha(0f);
    separator.setAlpha(0f);
  }

  /**
   * Takes a fraction. A value of 0.456 becomes 45 because the cast truncates, and 1.0 or more
   * becomes 100 or above, which hides the loading text.
   */
  public void setProgress(double percent) {
    setProgress((int) (percent * 100));
  }

  private void setProgress(int percent) {
    // Only set progress once the widths of the loading text and separator are known
    if (separatorWidth == 0 || loadingTextWidth == 0) {
      return;
    }

    if (percent >= 100) { // Fully loaded: animate the loading text back out
      spring.setEndValue(0);
    } else {
      spring.setEndValue(1);
      // The text changes only while loading, so at 100 the last percentage shown stays visible as
      // it fades out.
      setProgressText(percent);
    }
  }

  private void setProgressText(int percent) {
    loadingText.setText(getResources().getString(
        R.string.sync_tab_see_all_loading_template,
        Integer.toString(percent)));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with the removal on detach, so spring updates do not reach the view while it is
    // outside a window.
    spring.addListener(springListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    spring.removeListener(springListener);
  }

  private static <T extends View> void injectMe(T view) {
    Context context = view.getContext();
    injectMe(view, context);
  }

  private static void injectMe(Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);

    SyncSeeAllButton target = (SyncSeeAllButton) object;

    target.springSystem = SpringSystem.getInstance(fbInjector);

    target.syncDataManager = SyncDataManager.getInstance(fbInjector);
  }
}
