package com.facebook.inject;

/**
 * A module of bindings. Its provider methods are static and called by the generated providers, so
 * configure has nothing to register here.
 */
public abstract class AbstractLibraryModule {
  protected abstract void configure();

  /**
   * Does nothing and returns nothing.
   */
  protected void getBinder() {
  }
}
