package com.facebook.common.activitylistener;

import android.app.Activity;

/**
 * Told when the activity it was registered with (through {@link ActivityListenerManager}) starts
 * and stops.
 */
public interface ActivityListener {
  /**
   * Only the class is passed; the listener never gets the activity itself.
   */
  void onActivityStarted(Class<? extends Activity> activityClass);

  void onActivityStopped(Class<? extends Activity> activityClass);
}
