package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Holds no state of its own; every lookup goes to the injector's module.
 */
public class ViewerContextManagerProvider extends AbstractProvider<ViewerContextManager> {
    private ViewerContextManager createViewerContextManager() {
        // get() and the static helper both read the module, so they give the same manager.
        return getInjector().getModule().getViewerContextManager();
    }

    private static ViewerContextManager queryViewerContextManager(InjectorLike injectorLike) {
        return injectorLike.getInjector().getModule().getViewerContextManager();
    }

    public static ViewerContextManager getViewerContextManager(InjectorLike injectorLike) {
        return queryViewerContextManager(injectorLike);
    }

    /**
     * The provider is built here but reaches the module only when get is called.
     */
    public static Provider<ViewerContextManager> getViewerContextManagerProvider(InjectorLike injectorLike) {
        return new Provider_ViewerContextManagerProvider__com_facebook_auth_viewercontext_ViewerContextManager__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Override // javax.inject.Provider
    public ViewerContextManager get() {
        return createViewerContextManager();
    }
}
