package com.facebook.common.activitylistener;

import android.app.Activity;

/**
 * Told of an activity's lifecycle by the activity it is registered with; each hook does nothing
 * unless overridden.
 */
public abstract class AbstractFbActivityListener {
  /**
   * Override only the hooks needed; each base hook does nothing.
   */
  public void onStart(Activity activity) {
  }

  public void onResume(Activity activity) {
  }

  public void onPause(Activity activity) {
  }

  public void onStop(Activity activity) {
  }
}
