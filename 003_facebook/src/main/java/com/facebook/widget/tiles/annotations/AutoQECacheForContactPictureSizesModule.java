/*
 * Keeps the contact picture size experiment's Config in memory so the quick experiment controller
 * is asked for it once until the cache is cleared. The first call to
 * getContactPicDpExperimentQEConfig resolves the Lazy experiment, registers it with the controller
 * and stores the returned Config in a volatile field. clearCachedExperiments resets that field, so
 * the next read registers and fetches again. One instance per process lives in a static field
 * built by getInstance, and the Lazy and Provider factories hand out providers whose lookups end
 * in that same getInstance.
 */
package com.facebook.widget.tiles.annotations;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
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
public class AutoQECacheForContactPictureSizesModule implements AutoQECache {
  private final QuickExperimentController mQEController;
  private Lazy<ContactPictureSizeExperiment> mContactPicDpExperimentQE;

  /**
   * Volatile so a thread that sees a non-null value on the unlocked first check also sees a fully
   * built Config; null means not yet fetched, or cleared since the last fetch.
   */
  private volatile ContactPictureSizeExperiment.Config mContactPicDpExperimentQEConfig;

  public ContactPictureSizeExperiment.Config getContactPicDpExperimentQEConfig() {
    // Lazily resolve the experiment config once; cleared by clearCachedExperiments()
    if(mContactPicDpExperimentQEConfig == null) {
      // Locks this instance and checks again, so two threads that both pass the first null check
      // still register and fetch only once.
      synchronized(this) {
        if(mContactPicDpExperimentQEConfig == null) {
          // Registration runs before getConfig in this block, and after every clear the experiment
          // is registered again on the next read.
          mQEController.registerExperiment(mContactPicDpExperimentQE.get());
          mContactPicDpExperimentQEConfig = (ContactPictureSizeExperiment.Config) mQEController.getConfig(mContactPicDpExperimentQE.get());

        }
      }
    }
    return mContactPicDpExperimentQEConfig;
  }

  @Override
  public void clearCachedExperiments() {
    
    mContactPicDpExperimentQEConfig = null;
  }

  
  private static volatile AutoQECacheForContactPictureSizesModule singleton;
  /**
   * Returns the process-wide instance, building it on first use under a class lock. When no
   * instance exists yet and injector is null, it builds nothing and returns null, so a later call
   * with an injector can still create it.
   */
  public static AutoQECacheForContactPictureSizesModule getInstance__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(@Nullable InjectorLike injector) {
    if (singleton == null) {
      synchronized (AutoQECacheForContactPictureSizesModule.class) {
        if (singleton == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The scope set state is saved here and restored in the outer finally, so it is put
            // back even if the build throws; a throw leaves singleton null and the next call tries
            // again.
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

  
  private static AutoQECacheForContactPictureSizesModule createInstance(InjectorLike $injector) {
    return new AutoQECacheForContactPictureSizesModule(
      QuickExperimentControllerImpl.getInstance($injector),
      ContactPictureSizeExperiment.getLazy__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector($injector)
    );
  }

  @Inject
  public AutoQECacheForContactPictureSizesModule (
    QuickExperimentController qeController,
    Lazy<ContactPictureSizeExperiment> contactPicDpExperimentQE
  ){
    super();
    mQEController = qeController;
    mContactPicDpExperimentQE = contactPicDpExperimentQE;
  }

  /**
   * getLazy and getContextAwareProvider pass true as the provider's context-aware flag, while
   * getProvider passes false; every provider resolves through getInstance, so all of them return
   * the same instance.
   */
  public static Lazy<AutoQECacheForContactPictureSizesModule> getLazy__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_AutoQECacheForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Provider<AutoQECacheForContactPictureSizesModule> getProvider__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_AutoQECacheForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<AutoQECacheForContactPictureSizesModule> getContextAwareProvider__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(InjectorLike injector) {
	return new Provider_AutoQECacheForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector, true);
  }
}
