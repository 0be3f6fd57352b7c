/*
 * Provides TokenPickerTokenUtil objects for the injector by passing the injector to
 * TokenPickerTokenUtil's static getInstance factory.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  /**
   * TokenPickerTokenUtil builds this with isMultiBinding false from getProvider and true from
   * getContextAwareProvider.
   */
  Provider_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isMultiBinding) {
    super(injector, isMultiBinding);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Each call returns a newly constructed TokenPickerTokenUtil.
    return TokenPickerTokenUtil.getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
