package com.facebook.inject;

import javax.inject.Provider;

/**
 * A Lazy over a provider: the provider is asked once, on the first get, on the thread that asks
 * (the stack of the thread that made it does not apply there).
 */
public class ProviderLazy<T> implements Lazy<T> {
  private final Provider<T> provider;
  private T instance;
  private boolean built;

  private ProviderLazy(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T> Lazy<T> of(Provider<T> provider, InjectorThreadStack stack) {
    return new ProviderLazy<T>(provider);
  }

  @Override
  public synchronized T get() {
    if (!built) {
      // Asked under the lock. A null result is kept, while an exception leaves it unbuilt, so the
      // next get asks again.
      instance = provider.get();
      built = true;
    }
    return instance;
  }
}
