/*
 * Supplies the sessionless specification holders; the class cannot be instantiated, and getLazy
 * returns a Lazy whose get gives an empty set whatever injector is passed.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** The sessionless experiment holders: none of the app's modules binds one. */
public final class STATICDI_MULTIBIND_PROVIDER$SessionlessQuickExperimentSpecificationHolder {
  private STATICDI_MULTIBIND_PROVIDER$SessionlessQuickExperimentSpecificationHolder() {
  }

  public static Lazy<Set<SessionlessQuickExperimentSpecificationHolder>> getLazy(
      InjectorLike injector) {
    return () -> ImmutableSet.of();
  }
}
