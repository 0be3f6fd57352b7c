package com.facebook.moments;

/** Provides whether signing in through another of the maker's apps is offered. */
public final class Boolean_IsFirstPartySsoEnabledMethodAutoProvider {
  private Boolean_IsFirstPartySsoEnabledMethodAutoProvider() {
  }

  /**
   * Asks MomentsModule on every call; nothing is cached here.
   */
  static Boolean isFirstPartySsoEnabled() {
    return MomentsModule.provideIsFirstPartySsoEnabled();
  }
}
