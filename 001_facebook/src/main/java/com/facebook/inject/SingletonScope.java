package com.facebook.inject;

/**
 * The scope singletons are created in: inside it the thread provides with the application
 * injector, so a singleton never holds on to an activity's injector.
 */
public class SingletonScope {
  static final byte FLAG = 1;

  private final FbInjector applicationInjector;

  SingletonScope(FbInjector applicationInjector) {
    this.applicationInjector = applicationInjector;
  }

  /** Enters the scope on this thread; pass the result to exitScope when done. */
  public InjectorThreadStack enterScope() {
    // This only sets the flag; exitScope does not clear it, so the caller saves and restores the
    // flags.
    ScopeSet.get().push(FLAG);
    InjectorThreadStack stack = applicationInjector.getInjectorThreadStack();
    // The application injector goes on the stack, so everything resolved inside the scope, the
    // scope-aware injector included, uses it.
    stack.push(applicationInjector);
    return stack;
  }

  public static void exitScope(InjectorThreadStack stack) {
    stack.pop();
  }
}
