package com.facebook.inject;

import javax.inject.Provider;

/** Provides a new object on each get. */
@SuppressWarnings("rawtypes")
public abstract class AbstractDefaultScopeProvider implements Provider, Lazy {
  private final InjectorLike injector;

  /** The flag is kept as the generated code passes it; this scope has no use for it. */
  protected AbstractDefaultScopeProvider(InjectorLike injector, boolean flag) {
    this.injector = injector;
  }

  /**
   * Nothing is held, so a null result or an exception recurs on every call.
   */
  @Override
  public Object get() {
    return onGetInstance(injector);
  }

  protected abstract Object onGetInstance(InjectorLike injector);
}
