package com.facebook.moments.common;

import android.view.View;
import android.view.ViewTreeObserver;

/** Helpers for views. */
public class ViewUtils {
  /** Removes a listener that a view's tree observer holds, so it runs no more. */
  public static void removeOnGlobalLayoutListener(
      View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    // The observer is fetched from the view each time, because a view's observer can be replaced
    // once it is attached.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }
}
