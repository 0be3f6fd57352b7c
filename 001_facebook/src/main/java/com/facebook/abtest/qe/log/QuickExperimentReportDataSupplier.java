package com.facebook.abtest.qe.log;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Adds the user's experiment groups to bug reports. This app's bug reports take no extra data,
 * so nothing is added.
 */
public class QuickExperimentReportDataSupplier implements INeedInit {
  private static final QuickExperimentReportDataSupplier INSTANCE = new QuickExperimentReportDataSupplier();

  /**
   * One shared instance; the injector is not used.
   */
  public static QuickExperimentReportDataSupplier getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * There is nothing to add, so init does no work.
   */
  @Override
  public void init() {
  }
}
