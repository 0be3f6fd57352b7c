/*
 * Caches one object from the subclass's onGetInstance, built with the injector given at
 * construction; get is synchronized so concurrent first calls build it once.
 */
package com.facebook.inject;

/** Builds its object on the first get only. */
@SuppressWarnings("rawtypes")
public abstract class AbstractDefaultScopeLazy implements Lazy {
  private final InjectorLike injector;
  private Object instance;
  private boolean built;

  protected AbstractDefaultScopeLazy(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized Object get() {
    if (!built) {
      instance = onGetInstance(injector);
      // The flag marks it built, not a null check, so a null result is kept too and not rebuilt.
      built = true;
    }
    return instance;
  }

  protected abstract Object onGetInstance(InjectorLike injector);
}
