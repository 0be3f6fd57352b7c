package com.facebook.widget.tiles;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.ProfileThumbnailCacheExperiment;

import javax.inject.Provider;

/**
 * Provides whether profile pictures go to the disk cache of small images: so in the profile
 * thumbnail cache experiment's group that turns it on.
 */
public final class Boolean_IsProfilePictureDiskCacheEnabledMethodAutoProvider {
  /**
   * Holds only the static provider factory and is never instantiated.
   */
  private Boolean_IsProfilePictureDiskCacheEnabledMethodAutoProvider() {}

  public static Provider<Boolean>
      getProvider__java_lang_Boolean__com_facebook_widget_tiles_annotations_IsProfilePictureDiskCacheEnabled__INJECTED_BY_TemplateInjector(
          final InjectorLike injector) {
    // Nothing is cached: every get() registers a new experiment object and reads its config again,
    // so each call reflects the config at that moment.
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        QuickExperimentController controller = QuickExperimentControllerImpl.getInstance(injector);
        ProfileThumbnailCacheExperiment experiment = new ProfileThumbnailCacheExperiment();
        // Registration comes before getConfig on the same controller.
        controller.registerExperiment(experiment);
        return controller.getConfig(experiment).isEnabled;
      }
    };
  }
}
