/*
 * Default-scope injector provider for the first-party SSO Boolean. onGetInstance returns
 * Boolean_IsFirstPartySsoEnabledMethodAutoProvider.isFirstPartySsoEnabled() and ignores the
 * injector it is given. The constructor passes its injector and false to the base class.
 */
package com.facebook.moments;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_Boolean_IsFirstPartySsoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_auth_annotations_IsFirstPartySsoEnabled__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    Provider_Boolean_IsFirstPartySsoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_auth_annotations_IsFirstPartySsoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        super(injector, false);
    }

    protected final Object onGetInstance(InjectorLike instance) {
        return Boolean_IsFirstPartySsoEnabledMethodAutoProvider.isFirstPartySsoEnabled();
    }
}
