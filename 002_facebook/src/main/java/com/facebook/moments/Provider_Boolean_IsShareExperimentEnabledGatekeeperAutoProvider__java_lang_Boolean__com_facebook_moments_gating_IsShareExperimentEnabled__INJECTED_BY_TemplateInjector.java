/*
 * Default-scope injector provider for the share experiment Boolean. onGetInstance hands its
 * injector to Boolean_IsShareExperimentEnabledGatekeeperAutoProvider.isShareExperimentEnabled and
 * returns the result. The constructor passes its injector and false to the base class.
 */
package com.facebook.moments;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_Boolean_IsShareExperimentEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_moments_gating_IsShareExperimentEnabled__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    Provider_Boolean_IsShareExperimentEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_moments_gating_IsShareExperimentEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        super(injector, false);
    }

    protected final Object onGetInstance(InjectorLike instance) {
        return Boolean_IsShareExperimentEnabledGatekeeperAutoProvider.isShareExperimentEnabled(instance);
    }
}
