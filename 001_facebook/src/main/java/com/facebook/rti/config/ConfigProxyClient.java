package com.facebook.rti.config;

import android.content.Context;

/**
 * Hands configuration to the real-time (MQTT lite) side of the app: each named store is a
 * preferences file that side reads.
 */
public class ConfigProxyClient {
  private final Context context;

  public ConfigProxyClient(Context context) {
    this.context = context;
  }

  /** An editor of the named store; its changes are stored on commit. */
  public ConfigProxyClient$Editor edit(String name) {
    // The file is opened in private mode, so only this app's user id can read it.
    return new ConfigProxyClient$Editor(
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit());
  }
}
