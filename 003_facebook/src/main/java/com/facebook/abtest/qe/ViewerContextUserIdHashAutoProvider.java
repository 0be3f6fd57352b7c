/*
 * provide computes the hash from the viewer's user id at the time of the call. getProvider returns
 * a provider object instead, which QuickExperimentMemoryCacheImpl keeps so that it can ask for the
 * hash on every check for a viewer change.
 */
package com.facebook.abtest.qe;

import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides the hash of the viewer's user id (ViewerContextUserIdHash); null while logged out. */
public final class ViewerContextUserIdHashAutoProvider {
  private ViewerContextUserIdHashAutoProvider() {
  }

  public static String provide(InjectorLike injector) {
    return QuickExperimentClientModule.provideViewerContextUserIdHash(
        String_ViewerContextUserIdMethodAutoProvider.getViewerContextUserId(injector));
  }

  @SuppressWarnings("unchecked")
  public static Provider<String> getProvider(InjectorLike injector) {
    return new ViewerContextUserIdHashProvider(injector);
  }
}
