package com.facebook.inject;

/**
 * What generated factories build their objects from: the classes asked for by class, the
 * application injector singletons are built with, and the injector behind this one.
 */
public interface InjectorLike {
  <T> T getInstance(Class<T> type);

  /**
   * FbInjector returns itself when it is the root, and its root otherwise.
   */
  InjectorLike getApplicationInjector();

  FbInjector getInjector();
}
