package com.facebook.widget.popover;

import com.facebook.inject.InjectorLike;

/**
 * Whether a popover animation is running: from the moment a popover is shown and revealed until it
 * is dismissed. One for the app, shared by its popovers.
 */
public class PopoverAnimationState {
  private static volatile PopoverAnimationState instance;

  /**
   * Guarded by this object's lock. All access goes through the synchronized methods below.
   */
  private boolean animationRunning;

  /**
   * One state serves the whole process. The injector is not used.
   */
  public static PopoverAnimationState
      getInstance__com_facebook_widget_popover_PopoverAnimationState__INJECTED_BY_TemplateInjector(
          InjectorLike injector) {
    if (instance == null) {
      synchronized (PopoverAnimationState.class) {
        if (instance == null) {
          instance = new PopoverAnimationState();
        }
      }
    }
    return instance;
  }

  public synchronized boolean isAnimationRunning() {
    return animationRunning;
  }

  public synchronized void onAnimationStart() {
    animationRunning = true;
  }

  public synchronized void onAnimationEnd() {
    animationRunning = false;
  }
}
