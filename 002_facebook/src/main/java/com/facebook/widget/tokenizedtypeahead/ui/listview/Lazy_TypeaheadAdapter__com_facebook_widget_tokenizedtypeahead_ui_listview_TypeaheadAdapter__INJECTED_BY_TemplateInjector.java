/*
 * Defers creation of a TypeaheadAdapter by giving the injector to the superclass and building the
 * adapter through TypeaheadAdapter's static getInstance factory in onGetInstance.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector
extends AbstractDefaultScopeLazy {

  public Lazy_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // getInstance constructs a new adapter, with its own filter, on every call.
    return TypeaheadAdapter.getInstance__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector);
  }
}
