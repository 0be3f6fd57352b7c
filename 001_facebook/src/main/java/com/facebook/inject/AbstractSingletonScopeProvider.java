package com.facebook.inject;

import javax.inject.Provider;

/**
 * Provides one object: made on the first get, inside the singleton scope with the application
 * injector, whatever thread asks first.
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractSingletonScopeProvider implements Provider, Lazy {
  private final InjectorLike injector;
  /**
   * Volatile, so the unlocked first check sees a fully built object (double-checked locking).
   */
  private volatile Object instance;

  /** The flag is kept as the generated code passes it; this scope has no use for it. */
  protected AbstractSingletonScopeProvider(InjectorLike injector, boolean flag) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    if (instance == null) {
      synchronized (this) {
        if (instance == null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The flags are saved before entering and restored in finally, so the thread leaves with
          // the scopes it had even when building throws.
          byte saved = scopeSet.save();
          InjectorThreadStack stack =
              injector.getInstance(SingletonScope.class).enterScope();
          try {
            // Built with the application injector, so the object never captures a context's
            // injector. A null result leaves instance null, and the next get builds again.
            instance = onGetInstance(injector.getApplicationInjector());
          } finally {
            SingletonScope.exitScope(stack);
            scopeSet.restoreState(saved);
          }
        }
      }
    }
    return instance;
  }

  protected abstract Object onGetInstance(InjectorLike injector);
}
