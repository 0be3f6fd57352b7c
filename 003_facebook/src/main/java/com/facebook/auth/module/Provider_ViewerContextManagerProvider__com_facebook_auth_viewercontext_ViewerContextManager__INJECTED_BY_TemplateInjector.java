/*
 * Supplies the ViewerContextManager by forwarding each instance request to
 * ViewerContextManagerProvider.getViewerContextManager, which looks up the manager kept for the
 * injector's context.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ViewerContextManagerProvider__com_facebook_auth_viewercontext_ViewerContextManager__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        return ViewerContextManagerProvider.getViewerContextManager(injectorLike);
    }

    Provider_ViewerContextManagerProvider__com_facebook_auth_viewercontext_ViewerContextManager__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        // The constructor only hands the injector and false to the base class.
        super(injectorLike, false);
    }
}
