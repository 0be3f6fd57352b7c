/*
 * Injector provider whose every instance request is answered with the current result of
 * Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider.isGatekeeperOpen for the
 * calling injector.
 */
package com.facebook.rti.orca;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

/** Reads the gatekeeper again on every get. */
public final class Provider_Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rti_orca_FbnsLiteTokenRegistrationGateKeeper__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rti_orca_FbnsLiteTokenRegistrationGateKeeper__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, false);
  }

  @Override
  protected Object onGetInstance(InjectorLike injector) {
    // The boolean result is boxed to Boolean to fit the Object return type.
    return Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider.isGatekeeperOpen(injector);
  }
}
