package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;

/** Makes the handler threads that work off the UI thread. */
public class FbHandlerThreadFactory {
  /**
   * One shared instance; getInstance returns it whatever the injector.
   */
  private static final FbHandlerThreadFactory INSTANCE = new FbHandlerThreadFactory();

  public static FbHandlerThreadFactory getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
