/*
 * Supplies the user's token credentials by sending each instance request to
 * UserTokenCredentialsMethodAutoProvider.getUserTokenCredentials; this class stores nothing and
 * adds no logic.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // Each call asks the static getter again, using the injector it was given.
        return UserTokenCredentialsMethodAutoProvider.getUserTokenCredentials(injectorLike);
    }

    Provider_UserTokenCredentialsMethodAutoProvider__com_facebook_auth_credentials_UserTokenCredentials__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
