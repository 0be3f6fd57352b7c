package com.facebook.widget.tiles.annotations;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;

/**
 * Builds a new cache on each get(), passing this provider as the injector for the controller and
 * the Lazy experiment, rather than reusing the static instance that getInstance keeps.
 */
public final class AutoQECacheForContactPictureSizesModuleAutoProvider extends AbstractProvider<AutoQECacheForContactPictureSizesModule> {
  @Override
  public final AutoQECacheForContactPictureSizesModule get() {
    return new AutoQECacheForContactPictureSizesModule(QuickExperimentControllerImpl.getInstance(this), ContactPictureSizeExperiment.getLazy__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(this));

  }
}
