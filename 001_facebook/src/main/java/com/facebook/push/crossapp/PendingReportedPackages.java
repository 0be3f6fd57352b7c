package com.facebook.push.crossapp;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Sends the removals of the maker's other apps that wait to be reported. This app shares push
 * with no other app, so none ever waits.
 */
public class PendingReportedPackages implements INeedInit {
  private static final PendingReportedPackages INSTANCE = new PendingReportedPackages();

  public static PendingReportedPackages getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing; there are no pending removals to send.
   */
  @Override
  public void init() {
  }
}
