/*
 * Provider for FirstAvailableImageUrisHelper on the default-scope provider base.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_FirstAvailableImageUrisHelper__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeProvider {

  /**
   * The package-private constructor forwards the injector and lazy flag to the base without
   * change.
   */
  Provider_FirstAvailableImageUrisHelper__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      super(injector, lazy);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
      // Produces each instance through the helper's static getInstance.
      return FirstAvailableImageUrisHelper.getInstance__com_facebook_widget_images_FirstAvailableImageUrisHelper__INJECTED_BY_TemplateInjector(injector);
  }
}
