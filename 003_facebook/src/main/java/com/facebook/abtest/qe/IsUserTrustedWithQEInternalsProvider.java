/*
 * Default-scoped injector provider whose onGetInstance passes the injector to
 * IsUserTrustedWithQEInternalsAutoProvider.provide and returns that result unchanged.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class IsUserTrustedWithQEInternalsProvider extends AbstractDefaultScopeProvider {
  IsUserTrustedWithQEInternalsProvider(InjectorLike injector) {
    super(injector, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return IsUserTrustedWithQEInternalsAutoProvider.provide(injector);
  }
}
