package com.facebook.abtest.qe;

/** Provides whether the experiments fetched last are kept (ShouldPersistRecentExperiments). */
public final class ShouldPersistRecentExperimentsAutoProvider {
  private ShouldPersistRecentExperimentsAutoProvider() {
  }

  /**
   * Asks the module on every call; nothing is kept here.
   */
  public static Boolean provide() {
    return QuickExperimentClientModule.provideShouldPersistRecentExperiments();
  }
}
