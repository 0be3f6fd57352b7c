package com.facebook.inject;

import javax.inject.Provider;

/** Provides an object of the logged-in user's scope, asked again on each get. */
@SuppressWarnings("rawtypes")
public abstract class AbstractUserScopedProvider implements Provider, Lazy {
  private final InjectorLike injector;

  protected AbstractUserScopedProvider(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Nothing is cached here; whether the same object comes back depends on the subclass.
    return onGetUserScopedInstance(injector);
  }

  protected abstract Object onGetUserScopedInstance(InjectorLike injector);
}
