package com.facebook.common.activitylistener;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.base.activity.FbFragmentActivity;

/**
 * Registers an {@link ActivityListener} with the activity a context belongs to.
 */
public final class ActivityListenerManager {
  private ActivityListenerManager() {
  }

  /**
   * Adds the listener to the activity behind context; a context that is no {@link
   * FbFragmentActivity} (nor wraps one) has no lifecycle to report, and the listener is not added.
   */
  public static void addListener(ActivityListener listener, Context context) {
    // A wrapper whose base is itself would loop forever, so that case stops the search.
    while (context instanceof ContextWrapper && !(context instanceof FbFragmentActivity)) {
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base == context) {
        break;
      }
      context = base;
    }
    // Otherwise nothing happens: no error, and the listener is never called.
    if (context instanceof FbFragmentActivity) {
      ((FbFragmentActivity) context).addActivityListener(listener);
    }
  }
}
