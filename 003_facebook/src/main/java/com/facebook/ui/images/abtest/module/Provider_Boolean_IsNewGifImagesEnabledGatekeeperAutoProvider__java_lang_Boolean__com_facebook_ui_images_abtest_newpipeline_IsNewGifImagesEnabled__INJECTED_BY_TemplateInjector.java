/*
 * Supplies a Boolean through the default-scope provider base, passing false to its constructor.
 * onGetInstance keeps no state and forwards each request to
 * Boolean_IsNewGifImagesEnabledGatekeeperAutoProvider.getInstance with the injector it was given.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

@SuppressWarnings("unchecked")
public final class Provider_Boolean_IsNewGifImagesEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsNewGifImagesEnabled__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {
  Provider_Boolean_IsNewGifImagesEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsNewGifImagesEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, false);
  }
 
  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return Boolean_IsNewGifImagesEnabledGatekeeperAutoProvider.getInstance(injector);
  }
 
}
