/*
 * Supplies the ViewerContext by passing each instance request, with its injector, to
 * ViewerContextMethodAutoProvider.getViewerContext; the class keeps no state of its own.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // The result is fetched anew on each call, and nothing in this class caches it.
        return ViewerContextMethodAutoProvider.getViewerContext(injectorLike);
    }

    Provider_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
