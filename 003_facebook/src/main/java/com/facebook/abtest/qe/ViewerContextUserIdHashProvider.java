/*
 * User-scoped injector provider for the viewer user id hash; each user-scoped lookup delegates to
 * ViewerContextUserIdHashAutoProvider.provide with the given injector.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.AbstractUserScopedProvider;
import com.facebook.inject.InjectorLike;

public final class ViewerContextUserIdHashProvider extends AbstractUserScopedProvider {
  ViewerContextUserIdHashProvider(InjectorLike injector) {
    super(injector);
  }

  protected final Object onGetUserScopedInstance(InjectorLike injector) {
    return ViewerContextUserIdHashAutoProvider.provide(injector);
  }
}
