package com.facebook.config.server;

import android.os.Build;

/** Builds the user agent the app sends: its name, then the Android version and device. */
public class UserAgentFactory {
  private final String appName;

  public UserAgentFactory(@AppNameInUserAgent String appName) {
    this.appName = appName;
  }

  public String createUserAgent() {
    // With appName "App" this gives "App (Linux; Android 13; <model>)".
    return appName + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
  }
}
