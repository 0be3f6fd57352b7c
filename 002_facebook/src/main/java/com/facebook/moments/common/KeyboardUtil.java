/*
 * Shows or hides the soft keyboard for a view through the system input method service; both do
 * nothing if the context is null or the service is unavailable. hideKeyboard reads the view's
 * window token, so the view must not be null.
 */
package com.facebook.moments.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
  public static void hideKeyboard(Context context, View view) {
    if (context != null) {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  public static void showKeyboard(Context context, View view) {
    if (context != null) {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(view, 33554432);
      }
    }
  }
}
