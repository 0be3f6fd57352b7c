/*
 * Returns the current viewer context of the manager that ViewerContextManagerProvider gives for
 * the injector, null included.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/** Provides the viewer context the injector's context acts for. */
public final class ViewerContextMethodAutoProvider {
  private ViewerContextMethodAutoProvider() {
  }

  @Nullable
  public static ViewerContext getViewerContext(InjectorLike injector) {
    return ViewerContextManagerProvider.getViewerContextManager(injector).getViewerContext();
  }
}
