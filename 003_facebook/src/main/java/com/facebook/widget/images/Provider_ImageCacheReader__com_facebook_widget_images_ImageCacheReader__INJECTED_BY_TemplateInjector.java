/*
 * Provider for ImageCacheReader on the default-scope base. ImageCacheReader's getProvider creates
 * it with lazy false, and getContextAwareProvider creates it with lazy true.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeProvider {

  Provider_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      super(injector, lazy);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
      // Each call builds a new reader through ImageCacheReader.getInstance.
      return ImageCacheReader.getInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector);
  }
}
