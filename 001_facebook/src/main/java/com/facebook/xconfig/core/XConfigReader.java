package com.facebook.xconfig.core;

import com.facebook.inject.InjectorLike;

/**
 * Reads the values of the server-sent configuration (XConfig). This app is sent no such
 * configuration (see XConfigPostUpgradeSyncer), so every setting reads as its default.
 */
public class XConfigReader {
  private static final XConfigReader INSTANCE = new XConfigReader();

  /**
   * The injector is not used; every caller shares one instance.
   */
  public static XConfigReader getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Always returns defaultValue; the setting's name is never looked at.
   */
  public boolean getBoolean(String setting, boolean defaultValue) {
    return defaultValue;
  }
}
