/*
 * Supplies a TriState saying whether the current user is an employee, delegating every instance
 * request to TriState_IsMeUserAnEmployeeMethodAutoProvider.getIsMeUserAnEmployee; the class holds
 * no state itself.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        return TriState_IsMeUserAnEmployeeMethodAutoProvider.getIsMeUserAnEmployee(injectorLike);
    }

    Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        // Only the base constructor keeps the injector; this class adds no fields.
        super(injectorLike, false);
    }
}
