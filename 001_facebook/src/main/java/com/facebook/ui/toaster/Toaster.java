package com.facebook.ui.toaster;

import com.facebook.inject.InjectorLike;

/**
 * Shows short messages to the user as toasts.
 */
public class Toaster {

  public static Toaster getInstance(InjectorLike injector) {
    // Each call returns a new Toaster; the injector is unused.
    return new Toaster();
  }
}
