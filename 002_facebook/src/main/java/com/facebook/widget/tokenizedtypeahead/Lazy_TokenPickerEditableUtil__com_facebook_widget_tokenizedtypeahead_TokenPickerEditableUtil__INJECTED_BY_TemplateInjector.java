/*
 * Lets a TokenPickerEditableUtil be obtained later from an injector. The only override,
 * onGetInstance, passes the injector it receives straight to the static getInstance factory on
 * TokenPickerEditableUtil and returns whatever that factory gives back.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  public Lazy_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return TokenPickerEditableUtil.getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
