package com.facebook.imagepipeline.listener;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * The set of image request listeners bound in the app; none are.
 */
public final class STATICDI_MULTIBIND_PROVIDER$RequestListener {
  private STATICDI_MULTIBIND_PROVIDER$RequestListener() {}

  public static Set<RequestListener> getSet(InjectorLike injector) {
    // The set is immutable and empty: no listener is called, and callers cannot add one.
    return ImmutableSet.of();
  }
}
