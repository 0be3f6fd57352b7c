/*
 * A FrameLayout whose touch dispatch can be cut short by an optional interceptor set through
 * setTouchInterceptor.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SyncTabFrameLayout extends FrameLayout {
  private static final String TAG = SyncTabFrameLayout.class.getSimpleName();
  private SyncTabFrameLayout$TouchInterceptor touchInterceptor;

  public SyncTabFrameLayout(Context context) {
    super(context);
  }

  public SyncTabFrameLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public SyncTabFrameLayout(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  public void setTouchInterceptor(SyncTabFrameLayout$TouchInterceptor syncTabFrameLayout$TouchInterceptor) {
    this.touchInterceptor = syncTabFrameLayout$TouchInterceptor;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // With no interceptor, or when it returns false, dispatch proceeds as usual. When it returns
    // true, the event is reported as handled and the children never see it.
    if (this.touchInterceptor == null || !this.touchInterceptor.shouldIntercept(motionEvent)) {
      return super.dispatchTouchEvent(motionEvent);
    }
    return true;
  }
}
