/*
 * Lazy handle for FirstAvailableImageUrisHelper: the injector is handed to the default-scope lazy
 * base.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_FirstAvailableImageUrisHelper__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeLazy {

  public Lazy_FirstAvailableImageUrisHelper__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Whenever the base needs the instance, this delegates to the helper's static getInstance.
    return FirstAvailableImageUrisHelper.getInstance__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector(injector);
  }
}
