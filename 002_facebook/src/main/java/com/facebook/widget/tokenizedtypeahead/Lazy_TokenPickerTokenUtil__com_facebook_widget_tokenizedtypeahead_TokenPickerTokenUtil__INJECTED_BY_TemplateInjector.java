/*
 * Lets a TokenPickerTokenUtil be obtained later from an injector, through TokenPickerTokenUtil's
 * static getInstance factory.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  public Lazy_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // That factory ends in createInstance, which constructs a new TokenPickerTokenUtil, so each
    // call here yields a distinct object.
    return TokenPickerTokenUtil.getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
