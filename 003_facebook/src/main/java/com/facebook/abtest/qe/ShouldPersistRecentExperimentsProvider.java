/*
 * Default-scoped injector provider for the persist-recent-experiments flag; onGetInstance ignores
 * its injector and returns ShouldPersistRecentExperimentsAutoProvider.provide() called with no
 * arguments.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class ShouldPersistRecentExperimentsProvider extends AbstractDefaultScopeProvider {
  ShouldPersistRecentExperimentsProvider(InjectorLike injector) {
    super(injector, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return ShouldPersistRecentExperimentsAutoProvider.provide();
  }
}
