package com.facebook.rti.config;

import android.content.SharedPreferences;

/** Collects changes of one ConfigProxyClient store; commit stores them together. */
public class ConfigProxyClient$Editor {
  private final SharedPreferences.Editor editor;

  ConfigProxyClient$Editor(SharedPreferences.Editor editor) {
    this.editor = editor;
  }

  public ConfigProxyClient$Editor putString(String key, String value) {
    editor.putString(key, value);
    return this;
  }

  /**
   * Nothing is stored before this; it writes synchronously and returns false if the write failed.
   */
  public boolean commit() {
    return editor.commit();
  }
}
