/*
 * Supplies the user ID string of the viewer context by forwarding each instance request to
 * String_ViewerContextUserIdMethodAutoProvider.getViewerContextUserId; this class caches nothing.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // Runs the static getter again on every call, with the injector this call was given.
        return String_ViewerContextUserIdMethodAutoProvider.getViewerContextUserId(injectorLike);
    }

    Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
