package com.facebook.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping between pages can be turned off; pages can still be set in code.
 */
public class CustomViewPager extends ViewPager {
  private boolean swipingEnabled = true;

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIsSwipingEnabled(boolean enabled) {
    this.swipingEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Not intercepting leaves touches to the pages, so their own taps and scrolling keep working
    // while swiping is off.
    return swipingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false refuses the gesture, so no drag between pages starts.
    return swipingEnabled && super.onTouchEvent(event);
  }
}
