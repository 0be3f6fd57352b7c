/*
 * Lazy handle for ImageCacheReader, built on the default-scope lazy base.
 */
package com.facebook.widget.images;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

public final class Lazy_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector extends com.facebook.inject.AbstractDefaultScopeLazy {

  public Lazy_ImageCacheReader__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // ImageCacheReader.getInstance constructs a new reader, so each call here yields a fresh
    // object.
    return ImageCacheReader.getInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(injector);
  }
}
