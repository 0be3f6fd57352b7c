package com.facebook.inject;

import java.util.ArrayDeque;

/**
 * The injectors a thread is providing with, innermost last: the application injector inside the
 * singleton scope, a context's injector inside its context scope.
 */
public class InjectorThreadStack {
  private final InjectorLike base;
  /**
   * Not synchronized: each stack is reached by one thread only, through the injector's
   * ThreadLocal.
   */
  private final ArrayDeque<InjectorLike> stack = new ArrayDeque<>();

  InjectorThreadStack(InjectorLike base) {
    this.base = base;
  }

  /** The innermost injector, or the injector this stack belongs to when none was entered. */
  public InjectorLike getCurrentInjector() {
    InjectorLike top = stack.peekLast();
    return top != null ? top : base;
  }

  void push(InjectorLike injector) {
    stack.addLast(injector);
  }

  void pop() {
    // Throws NoSuchElementException when nothing was pushed, so every pop must match an earlier
    // push.
    stack.removeLast();
  }
}
