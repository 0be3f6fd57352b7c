/*
 * Publishes the contact picture size experiment to the quick experiment registry and gives callers
 * its config. getExperiments returns a fixed set with one specification, marked auto, that ties
 * the experiment name to ContactPictureSizeExperiment. getContactPicDpExperimentQEConfig forwards
 * to the shared cache, which registers and fetches on first use. The instance is a process-wide
 * singleton built by getInstance, which also obtains the cache singleton, so both share one cached
 * Config.
 */
package com.facebook.widget.tiles.annotations;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForContactPictureSizesModule implements QuickExperimentSpecificationHolder {

  /**
   * The cache singleton supplied by createInstance; after the cache is cleared, the next call to
   * the getter here makes it register and fetch again.
   */
  private final AutoQECacheForContactPictureSizesModule mCache;

  public ContactPictureSizeExperiment.Config getContactPicDpExperimentQEConfig() {
    return mCache.getContactPicDpExperimentQEConfig();
  }

  /**
   * Built once at class load and returned by every call to getExperiments; the name is the same
   * string as ContactPictureSizeExperiment.EXPERIMENT_NAME but written as its own literal.
   */
  private static final ImmutableSet<QuickExperimentSpecification> EXPERIMENTS = ImmutableSet.of(
    QuickExperimentSpecification.newBuilder()
            .setName("android_messenger_thread_tile_size")
            .setExperimentClass(ContactPictureSizeExperiment.class)
            .setAutoQE()
            .build()
  );
  
  private static volatile AutoQESpecForContactPictureSizesModule singleton;
  /**
   * Follows the same build as the cache's getInstance: a class lock, a null return when no
   * instance exists and injector is null, and scope state restored in finally blocks even if the
   * build throws.
   */
  public static AutoQESpecForContactPictureSizesModule getInstance__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(@Nullable InjectorLike injector) {
    if (singleton == null) {
      synchronized (AutoQESpecForContactPictureSizesModule.class) {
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

  
  private static AutoQESpecForContactPictureSizesModule createInstance(InjectorLike $injector) {
    // Takes the cache's singleton through its getInstance with the application injector, so this
    // holder and any other getInstance caller see one cache.
    return new AutoQESpecForContactPictureSizesModule(
      AutoQECacheForContactPictureSizesModule.getInstance__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector($injector)
    );
  }

  @Inject
  public AutoQESpecForContactPictureSizesModule (
    AutoQECacheForContactPictureSizesModule cache
  ){
    super();
    mCache = cache;
  }
  
  
  public ImmutableSet<QuickExperimentSpecification> getExperiments() {
    return EXPERIMENTS;
  }

  /**
   * getLazy and getContextAwareProvider set the context-aware flag to true and getProvider sets it
   * to false; all three resolve through getInstance.
   */
  public static Lazy<AutoQESpecForContactPictureSizesModule> getLazy__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_AutoQESpecForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Provider<AutoQESpecForContactPictureSizesModule> getProvider__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_AutoQESpecForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<AutoQESpecForContactPictureSizesModule> getContextAwareProvider__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
	return new Provider_AutoQESpecForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, true);
  }
}
