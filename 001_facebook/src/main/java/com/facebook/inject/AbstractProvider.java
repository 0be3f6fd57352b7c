package com.facebook.inject;

import javax.inject.Provider;

/**
 * A provider that is itself an injector: what it provides is built from the application
 * injector, so it may be handed on wherever an InjectorLike is expected.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractProvider<T> implements Provider, InjectorLike {
  @Override
  public <I> I getInstance(Class<I> type) {
    return getInjector().getInstance(type);
  }

  @Override
  public InjectorLike getApplicationInjector() {
    return getInjector().getApplicationInjector();
  }

  @Override
  public FbInjector getInjector() {
    // Always the application injector, never a context's, whatever thread or scope calls. It
    // throws ProvisioningException until the app has created that injector.
    return FbInjector.get(null);
  }
}
