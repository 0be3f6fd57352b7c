/*
 * Looks up the input method manager system service from the application injector's Context each
 * time it is asked.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.facebook.inject.InjectorLike;

/** Provides the input method manager. */
public final class InputMethodManagerMethodAutoProvider {
  private InputMethodManagerMethodAutoProvider() {
  }

  public static InputMethodManager getInstance(InjectorLike injector) {
    return (InputMethodManager) injector.getApplicationInjector().getInstance(Context.class)
        .getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
