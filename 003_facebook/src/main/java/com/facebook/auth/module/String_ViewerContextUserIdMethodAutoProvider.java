/*
 * Gets the user id of the viewer context that ViewerContextMethodAutoProvider returns. getProvider
 * wraps the same lookup in a generated Provider.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Provider;

/** Provides the user id of the current viewer context (ViewerContextUserId). */
public final class String_ViewerContextUserIdMethodAutoProvider {
  private String_ViewerContextUserIdMethodAutoProvider() {
  }

  @Nullable
  public static String getViewerContextUserId(InjectorLike injector) {
    ViewerContext viewerContext = ViewerContextMethodAutoProvider.getViewerContext(injector);
    // A null context gives null instead of a NullPointerException.
    return viewerContext == null ? null : viewerContext.getUserId();
  }

  @SuppressWarnings("unchecked")
  public static Provider<String> getProvider(InjectorLike injector) {
    return new Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(injector);
  }
}
