/*
 * Provider for ClearImageCachePreference on the default-scope provider base.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ClearImageCachePreference__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeProvider {

  /**
   * The package-private constructor forwards the injector and lazy flag unchanged to the base.
   */
  Provider_ClearImageCachePreference__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      super(injector, lazy);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
      // Produces each instance through the class's static getInstance.
      return ClearImageCachePreference.getInstance__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector(injector);
  }
}
