/*
 * Defines the quick experiment for thread tile sizes and turns its raw parameters into a typed
 * Config. getExperimentConfig reads the enabled flag and the small and large tile sizes, each with
 * a fallback, and wraps them in a Config whose fields are final. The experiment holds no instance
 * state. One instance per process is kept by getInstance and handed out by the Lazy and Provider
 * factories.
 */
package com.facebook.widget.tiles.annotations;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ContactPictureSizeExperiment
  implements QuickExperiment<ContactPictureSizeExperiment.Config> {
  /**
   * Returned by getExperimentName; the registry specification in
   * AutoQESpecForContactPictureSizesModule uses the same string.
   */
  public static final String EXPERIMENT_NAME = "android_messenger_thread_tile_size";
  private final static String
    PARAM_IS_ENABLED = "is_enabled",
    PARAM_SMALL_THREAD_TILE_DP = "small_thread_tile_dp",
    PARAM_LARGE_THREAD_TILE_DP = "large_thread_tile_dp";

  @Override
  public String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  
  private static volatile ContactPictureSizeExperiment singleton;
  /**
   * Builds the stateless instance once under a class lock. It returns null if none exists yet and
   * injector is null, and it restores scope state even if construction throws.
   */
  public static ContactPictureSizeExperiment getInstance__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(@Nullable InjectorLike injector) {
    if (singleton == null) {
      synchronized (ContactPictureSizeExperiment.class) {
        if (singleton == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            final byte scopeSetId = scopeSet.save();

            SingletonScope singletonScope = null;
            try {
              singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
              InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
              try {
                // Build the singleton from the application injector while inside the singleton scope
                singleton = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.restoreState(scopeSetId);
            }
          }
        }
      }
    }
    return singleton;
  }

  
  private static ContactPictureSizeExperiment createInstance(InjectorLike $injector) {
    return new ContactPictureSizeExperiment(
      
    );
  }

  @Inject
  public ContactPictureSizeExperiment (
  ){
    super();
    
  }

  @Override
  public Config getExperimentConfig(QuickExperimentParameters params) {
    return new Config(
      params.getBoolean(PARAM_IS_ENABLED, false),
      params.getInt(PARAM_SMALL_THREAD_TILE_DP, Config.DP_SMALL),
      params.getInt(PARAM_LARGE_THREAD_TILE_DP, Config.DP_LARGE)
    );
  }

  /**
   * getLazy and getContextAwareProvider pass true as the context-aware flag and getProvider passes
   * false; each one resolves through getInstance.
   */
  public static Lazy<ContactPictureSizeExperiment> getLazy__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_ContactPictureSizeExperiment__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Provider<ContactPictureSizeExperiment> getProvider__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_ContactPictureSizeExperiment__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<ContactPictureSizeExperiment> getContextAwareProvider__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
	return new Provider_ContactPictureSizeExperiment__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(injector, true);
  }


  /**
   * Holds the experiment's output; each field is final and set only by the constructor.
   */
  public static class Config {
    public final boolean isEnabled;
    public final int thumbnailSmallPxlDps;
    public final int thumbnailLargePxlDps;

    /**
     * Fallback sizes used by getExperimentConfig; although they are private to Config, the
     * enclosing class can still read them.
     */
    private final static int DP_SMALL = 50, DP_LARGE = 80;

    /**
     * Stores the values as given, with no range check, so zero or negative sizes pass through.
     * tileSmallDp goes to thumbnailSmallPxlDps and tileLargeDp goes to thumbnailLargePxlDps.
     */
    public Config(
      boolean isEnabled,
      int tileSmallDp,
      int tileLargeDp
    ) {
      this.isEnabled = isEnabled;
      this.thumbnailSmallPxlDps = tileSmallDp;
      this.thumbnailLargePxlDps = tileLargeDp;
    }
  }
}
