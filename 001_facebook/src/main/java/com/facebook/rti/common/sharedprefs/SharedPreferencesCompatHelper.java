package com.facebook.rti.common.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the real-time side's preferences files, shared across processes where asked. */
public enum SharedPreferencesCompatHelper {
  INSTANCE;

  @SuppressWarnings("deprecation")
  public SharedPreferences getSharedPreferences(Context context, String name,
      boolean multiProcess) {
    // With multiProcess the file is reloaded when another process has changed it; otherwise it is
    // private.
    return context.getSharedPreferences(name,
        multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
  }
}
