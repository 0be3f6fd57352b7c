/*
 * Lazy handle for ClearImageCachePreference: the injector goes to the default-scope lazy base
 * class.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_ClearImageCachePreference__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeLazy {

  public Lazy_ClearImageCachePreference__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Whenever the base asks for the instance, this delegates to the class's own static
    // getInstance.
    return ClearImageCachePreference.getInstance__com_facebook_widget_images_ClearImageCachePreference__INJECTED_BY_TemplateInjector(injector);
  }
}
