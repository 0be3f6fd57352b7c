/*
 * Provider for RemoteDrawableLoader that extends the singleton-scope provider base rather than the
 * default-scope one.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_RemoteDrawableLoader__com_facebook_widget_images_RemoteDrawableLoader__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractSingletonScopeProvider {

  Provider_RemoteDrawableLoader__com_facebook_widget_images_RemoteDrawableLoader__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      super(injector, lazy);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
      // Instances come from RemoteDrawableLoader's static getInstance.
      return RemoteDrawableLoader.getInstance__com_facebook_widget_images_RemoteDrawableLoader__INJECTED_BY_TemplateInjector(injector);
  }
}
