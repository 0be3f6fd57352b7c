/*
 * A ScrollView that handles no touch events of its own, because its onTouchEvent returns false for
 * every event. Its scroll position can still be changed from code, for example with scrollTo.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SyncNuxNonScrollableScrollView extends ScrollView {
  public SyncNuxNonScrollableScrollView(Context context) {
    super(context);
  }

  public SyncNuxNonScrollableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SyncNuxNonScrollableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SyncNuxNonScrollableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Returning false tells the framework this view did not consume the event, so touches on it
   * produce no scrolling through this method.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
