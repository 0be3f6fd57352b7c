package com.facebook.device;

import com.facebook.inject.InjectorLike;

/**
 * Facts about the device's screen.
 */
public class ScreenUtil {

  /**
   * A new instance on each call; the injector is unused.
   */
  public static ScreenUtil getInstance(InjectorLike injector) {
    return new ScreenUtil();
  }
}
