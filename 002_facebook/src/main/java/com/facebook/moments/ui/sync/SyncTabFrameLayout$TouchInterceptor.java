/*
 * Lets a caller consume a touch event before SyncTabFrameLayout's children receive it.
 */
package com.facebook.moments.ui.sync;

import android.view.MotionEvent;

public interface SyncTabFrameLayout$TouchInterceptor {
  boolean shouldIntercept(MotionEvent motionEvent);
}
