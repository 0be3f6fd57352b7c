package com.facebook.selfupdate;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

/**
 * This class is generated automatically.
 * Please do not edit it manually.
 */
public final class Provider_Boolean_IsSelfUpdateEnabledGkGatekeeperAutoProvider__java_lang_Boolean__com_facebook_selfupdate_annotations_IsSelfUpdateEnabledGk__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_Boolean_IsSelfUpdateEnabledGkGatekeeperAutoProvider__java_lang_Boolean__com_facebook_selfupdate_annotations_IsSelfUpdateEnabledGk__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, false);
  }

  protected final Object onGetInstance(InjectorLike injector) {
    return Boolean_IsSelfUpdateEnabledGkGatekeeperAutoProvider.getInstance(injector);
  }
}
