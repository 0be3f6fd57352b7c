/*
 * Supplies a TriState for the current user's trusted-tester status by handing each instance
 * request, with its injector, to
 * TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getTrustedTester.
 */
package com.facebook.auth.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TriState_IsMeUserTrustedTesterGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserTrustedTester__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
    @Override // com.facebook.inject.AbstractDefaultScopeProvider
    protected final Object onGetInstance(InjectorLike injectorLike) {
        // The getter's TriState comes back as a plain Object, which is what onGetInstance is
        // declared to return.
        return TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getTrustedTester(injectorLike);
    }

    Provider_TriState_IsMeUserTrustedTesterGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserTrustedTester__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        super(injectorLike, false);
    }
}
