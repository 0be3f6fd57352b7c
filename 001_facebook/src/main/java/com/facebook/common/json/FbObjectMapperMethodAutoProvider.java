package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Provides the app's one {@link FbObjectMapper}.
 */
public final class FbObjectMapperMethodAutoProvider extends AbstractProvider<FbObjectMapper> {
  private static volatile FbObjectMapper instance;

  /** The mapper needs nothing from the injector, so it is made on the first call. */
  public static FbObjectMapper getInstance(@Nullable InjectorLike injector) {
    // Double-checked: volatile makes the finished mapper visible to other threads, and the lock
    // makes sure only one is built.
    if (instance == null) {
      synchronized (FbObjectMapperMethodAutoProvider.class) {
        if (instance == null) {
          instance = new FbObjectMapper();
        }
      }
    }
    return instance;
  }

  @Override
  public Object get() {
    // Returns the same mapper as getInstance.
    return getInstance(this);
  }
}
