/*
 * Supplies the logged-in user's ID string by passing each instance request to
 * String_LoggedInUserIdMethodAutoProvider.getLoggedInUserId; no fields are declared here.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // The getter receives the injector handed to this call, not a stored one.
        return String_LoggedInUserIdMethodAutoProvider.getLoggedInUserId(injectorLike);
    }

    Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
