package com.facebook.config.application;

import com.facebook.inject.InjectorLike;

/** Provides whether this is the build for workplaces: none of this code's products is. */
public final class Boolean_IsWorkBuildMethodAutoProvider {
  private Boolean_IsWorkBuildMethodAutoProvider() {
  }

  /**
   * Always FALSE, never null; the injector is unused.
   */
  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.FALSE;
  }
}
