/*
 * Holds a singleton that combines the tablet flag with a quick experiment's config, which is read
 * once at construction. isEnabled is true only on a tablet with the experiment turned on, and the
 * two apply methods push the experiment's font scale into WebView text zoom or into the app's
 * Resources. getInstance builds the singleton lazily with double-checked locking, inside the
 * singleton scope.
 */
package com.facebook.tablet.abtest;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.build.IsWorkBuild;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.tablet.Boolean_IsTabletMethodAutoProvider;
import com.facebook.tablet.IsTablet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TabletExperimentConfiguration {
  /**
   * Volatile so the unlocked first check in getInstance sees a fully built instance.
   */
  private static volatile TabletExperimentConfiguration instance;
  private final Boolean isTablet;
  private final Boolean isWorkBuild;
  private final TabletQuickExperiment.Config config;
  private final TabletExperimentConfiguration$MyActivityListener activityListener;

  private static TabletExperimentConfiguration createInstance(InjectorLike injector) {
    return new TabletExperimentConfiguration((Boolean)Boolean_IsTabletMethodAutoProvider.getInstance(injector), (Boolean)Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector), (QuickExperimentController)QuickExperimentControllerImpl.getInstance(injector), (TabletQuickExperiment)TabletQuickExperiment.getInstance(injector));
  }

  @Inject
  public TabletExperimentConfiguration(@IsTablet Boolean isTablet, @IsWorkBuild Boolean isWorkBuild, QuickExperimentController controller, TabletQuickExperiment experiment) {
    this.isTablet = isTablet;
    this.isWorkBuild = isWorkBuild;
    // The experiment is registered with the controller before its config is read, and the config
    // is kept in a field.
    controller.registerExperiment(experiment);
    this.config = ((TabletQuickExperiment.Config)controller.getConfig(experiment));
    this.activityListener = new TabletExperimentConfiguration$MyActivityListener(this);
  }

  public static TabletExperimentConfiguration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TabletExperimentConfiguration.class) {
        // With a null injector and no instance yet, nothing is built and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved and restored in finally, so the caller's scope is unchanged
          // even if creation throws.
          byte savedState = scopeSet.save();
          try {
            InjectorThreadStack threadStack = ((SingletonScope)injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Dependencies come from the application injector, matching the singleton lifetime.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(savedState);
          }
        }
      }
    }
    return instance;
  }

  public final boolean isEnabled() {
    return (this.isTablet.booleanValue()) && (this.config.enabled);
  }

  @TargetApi(14)
  public final void applyTextZoom(WebSettings settings) {
    // Converts the scale to a percentage: a fontScale of 1.15 gives round(115.0) = 115.
    settings.setTextZoom(Math.round(100.0F * this.config.fontScale));
  }

  public final void applyFontScale(Resources resources) {
    // Works on a copy, so the Resources' current configuration is changed only through
    // updateConfiguration.
    Configuration configuration = new Configuration(resources.getConfiguration());
    configuration.fontScale = this.config.fontScale;
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }
}
