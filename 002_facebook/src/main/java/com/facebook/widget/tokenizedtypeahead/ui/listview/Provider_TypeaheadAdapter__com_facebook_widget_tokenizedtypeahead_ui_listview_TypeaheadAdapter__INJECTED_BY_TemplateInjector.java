/*
 * Supplies TypeaheadAdapter instances as a Provider; TypeaheadAdapter's getProvider and
 * getContextAwareProvider factories create it with isContextAware set to false or true
 * respectively.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector
extends AbstractDefaultScopeProvider {

  Provider_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isContextAware) {
    super(injector, isContextAware);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Each call yields a newly constructed adapter from the static factory.
    return TypeaheadAdapter.getInstance__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector);
  }
}
