package com.facebook.http.common;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Shows the HTTP requests in flight over the screen, for internal builds that turn it on. This
 * app has no such setting, so no overlay is shown.
 */
public class ActiveRequestsOverlayController implements INeedInit {
  private static final ActiveRequestsOverlayController INSTANCE = new ActiveRequestsOverlayController();

  /**
   * Every caller shares this one instance; the injector is not read.
   */
  public static ActiveRequestsOverlayController getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * There is no setting to turn the overlay on, so there is nothing to start.
   */
  @Override
  public void init() {
  }
}
