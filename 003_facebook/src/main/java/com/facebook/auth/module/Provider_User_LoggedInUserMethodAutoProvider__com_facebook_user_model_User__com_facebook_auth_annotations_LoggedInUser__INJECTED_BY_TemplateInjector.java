/*
 * Supplies the logged-in User object by delegating each instance request, with its injector, to
 * User_LoggedInUserMethodAutoProvider.getLoggedInUser; no fields are declared here.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_User_LoggedInUserMethodAutoProvider__com_facebook_user_model_User__com_facebook_auth_annotations_LoggedInUser__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // Whatever the getter returns, including null, is passed back unchanged.
        return User_LoggedInUserMethodAutoProvider.getLoggedInUser(injectorLike);
    }

    Provider_User_LoggedInUserMethodAutoProvider__com_facebook_user_model_User__com_facebook_auth_annotations_LoggedInUser__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
