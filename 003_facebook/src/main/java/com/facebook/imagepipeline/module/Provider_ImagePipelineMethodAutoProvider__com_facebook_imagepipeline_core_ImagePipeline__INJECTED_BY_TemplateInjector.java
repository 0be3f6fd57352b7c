/*
 * Supplies the image pipeline to the injector through a singleton-scoped provider. onGetInstance
 * only delegates to ImagePipelineMethodAutoProvider, and the base class decides when that call is
 * made.
 */
package com.facebook.imagepipeline.module;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the app's one image pipeline, made on the first get.
 */
public final class Provider_ImagePipelineMethodAutoProvider__com_facebook_imagepipeline_core_ImagePipeline__INJECTED_BY_TemplateInjector
    extends AbstractSingletonScopeProvider {
  Provider_ImagePipelineMethodAutoProvider__com_facebook_imagepipeline_core_ImagePipeline__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    super(injector, true);
  }

  @Override
  protected Object onGetInstance(InjectorLike injector) {
    return ImagePipelineMethodAutoProvider.getInstance(injector);
  }
}
