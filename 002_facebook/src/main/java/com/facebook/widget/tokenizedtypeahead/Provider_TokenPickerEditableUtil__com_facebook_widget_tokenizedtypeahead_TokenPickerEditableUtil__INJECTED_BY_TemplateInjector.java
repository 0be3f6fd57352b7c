/*
 * Provides TokenPickerEditableUtil objects for the injector by passing the injector to
 * TokenPickerEditableUtil's static getInstance factory.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  /**
   * Package-private, so only code in this package can construct one; isMultiBinding is passed
   * unchanged to AbstractDefaultScopeProvider.
   */
  Provider_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isMultiBinding) {
    super(injector, isMultiBinding);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return TokenPickerEditableUtil.getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
