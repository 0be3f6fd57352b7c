/*
 * Provider for DrawableUtil that extends the singleton-scope provider base, unlike the
 * default-scope providers around it.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_DrawableUtil__com_facebook_widget_images_DrawableUtil__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractSingletonScopeProvider {

  Provider_DrawableUtil__com_facebook_widget_images_DrawableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      super(injector, lazy);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
      // Instances come from DrawableUtil's static getInstance.
      return DrawableUtil.getInstance__com_facebook_widget_images_DrawableUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
