/*
 * Logs errors the app recovers from and shares one instance built at class load: getInstance
 * returns it, and getLazy wraps it in a Lazy whose get returns that same object.
 */
package com.facebook.common.errorreporting;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** Writes the reported errors to the log, under their category. */
public class FbErrorReporterImpl implements FbErrorReporter {
  private static final FbErrorReporterImpl INSTANCE = new FbErrorReporterImpl();

  public static FbErrorReporterImpl getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static Lazy<FbErrorReporter> getLazy(InjectorLike injector) {
    return new Lazy<FbErrorReporter>() {
      @Override
      public FbErrorReporter get() {
        return INSTANCE;
      }
    };
  }

  @Override
  public void reportSoftError(String category, Throwable cause) {
    // The category becomes the log tag, and the cause goes along with a fixed message.
    BLog.error(category, "Soft error", cause);
  }
}
