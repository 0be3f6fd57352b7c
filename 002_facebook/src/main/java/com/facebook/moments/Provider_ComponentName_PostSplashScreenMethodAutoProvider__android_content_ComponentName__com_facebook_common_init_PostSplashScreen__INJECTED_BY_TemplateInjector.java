/*
 * Extends AbstractSingletonScopeProvider. onGetInstance hands the injector to
 * ComponentName_PostSplashScreenMethodAutoProvider.getInstance and returns that result unchanged.
 * The constructor passes its injector and false to the base class.
 */
package com.facebook.moments;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ComponentName_PostSplashScreenMethodAutoProvider__android_content_ComponentName__com_facebook_common_init_PostSplashScreen__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
    Provider_ComponentName_PostSplashScreenMethodAutoProvider__android_content_ComponentName__com_facebook_common_init_PostSplashScreen__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        super(injector, false);
    }

    protected final Object onGetInstance(InjectorLike instance) {
        return ComponentName_PostSplashScreenMethodAutoProvider.getInstance(instance);
    }
}
