package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Holds no state of its own; every lookup goes to the manager of the injector's context.
 */
public class ViewerContextManagerProvider extends AbstractProvider<ViewerContextManager> {
    private ViewerContextManager createViewerContextManager() {
        // get() and the static helper both ask for the context's manager, so they give the same one.
        return ViewerContextManagerImpl.getInstance(getInjector());
    }

    private static ViewerContextManager queryViewerContextManager(InjectorLike injectorLike) {
        return ViewerContextManagerImpl.getInstance(injectorLike.getInjector());
    }

    public static ViewerContextManager getViewerContextManager(InjectorLike injectorLike) {
        return queryViewerContextManager(injectorLike);
    }

    /**
     * The provider is built here but reaches the manager only when get is called.
     */
    public static Provider<ViewerContextManager> getViewerContextManagerProvider(InjectorLike injectorLike) {
        return new Provider_ViewerContextManagerProvider__com_facebook_auth_viewercontext_ViewerContextManager__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Override // javax.inject.Provider
    public ViewerContextManager get() {
        return createViewerContextManager();
    }
}
