/*
 * Supplies one AnimatedDrawableFactory, created when the class loads, to injection code, either
 * directly or through a Lazy that resolves to that same factory.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.animated.factory.AnimatedDrawableFactory;
import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * Provides the factory of drawables that play animated images.
 */
public final class AnimatedDrawableFactoryMethodAutoProvider {
  /**
   * Shared by every caller, and never recreated.
   */
  private static final AnimatedDrawableFactory INSTANCE = new AnimatedDrawableFactory();

  private AnimatedDrawableFactoryMethodAutoProvider() {}

  public static AnimatedDrawableFactory getInstance(InjectorLike injector) {
    // The injector is ignored; every call returns the same factory.
    return INSTANCE;
  }

  /**
   * The raw anonymous lazy is returned as a typed Lazy, which needs this suppression.
   */
  @SuppressWarnings("unchecked")
  public static Lazy<AnimatedDrawableFactory> getLazy(InjectorLike injector) {
    // When the lazy resolves, it goes through getInstance and so yields the shared factory.
    return new AbstractDefaultScopeLazy(injector) {
      @Override
      protected Object onGetInstance(InjectorLike injector) {
        return getInstance(injector);
      }
    };
  }
}
