/*
 * Gets the logged-in user's id from the viewer context that the injector's session manager holds.
 * getProvider wraps the same lookup in a generated Provider for injection sites.
 */
package com.facebook.auth.module;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Provider;

/** Provides the logged-in user's id (LoggedInUserId); null while nobody is logged in. */
public final class String_LoggedInUserIdMethodAutoProvider {
  private String_LoggedInUserIdMethodAutoProvider() {
  }

  @Nullable
  public static String getLoggedInUserId(InjectorLike injector) {
    ViewerContext credentials = LoggedInUserSessionManager.getInstance(injector).getViewerContext();
    // This reads the session manager's context, a different source from the one
    // ViewerContextUserId reads.
    return credentials == null ? null : credentials.getUserId();
  }

  @SuppressWarnings("unchecked")
  public static Provider<String> getProvider(InjectorLike injector) {
    return new Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(injector);
  }
}
