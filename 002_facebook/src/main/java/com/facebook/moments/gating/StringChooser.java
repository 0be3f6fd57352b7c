/*
 * Picks between two variants of a resource name for lookups against Android Resources, depending
 * on a share experiment. The variant is used only when a stored preference flag, set by
 * markShareExperimentSeen, is true and the injected gate provider also returns true; otherwise the
 * base name is used. Each lookup also reports the chosen state to the logging utility. getInstance
 * builds the singleton once from the application injector.
 */
package com.facebook.moments.gating;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.Boolean_IsShareExperimentEnabledGatekeeperAutoProvider;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class StringChooser {

  /**
   * Gate value, read through the provider on each check rather than cached here.
   */
  private Provider<Boolean> shareExperimentEnabled;
  /**
   * Supplies the package name passed to getIdentifier.
   */
  private Context context;
  private FbSharedPreferences prefs;
  private MomentsLoggingUtil loggingUtil;

  private static volatile StringChooser instance;

  @Inject
  public StringChooser(
      @IsShareExperimentEnabled Provider<Boolean> shareExperimentEnabled,
      Context context,
      FbSharedPreferences prefs,
      MomentsLoggingUtil loggingUtil) {
    this.shareExperimentEnabled = shareExperimentEnabled;
    this.context = context;
    this.prefs = prefs;
    this.loggingUtil = loggingUtil;
  }

  /**
   * Returns null without creating anything when $ui is null and no instance exists yet.
   * Dependencies come from the application injector, obtained while inside singleton scope.
   */
  public static StringChooser getInstance(@Nullable  InjectorLike $ui) {
    if (instance == null) {
      synchronized (StringChooser.class) {
        if (instance == null && $ui != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $wasScoped = $scopeSet.save();
          try {
            InjectorThreadStack $previous
                = $ui.getInstance(SingletonScope.class).enterScope();

            try {
              final InjectorLike $app_ui = $ui.getApplicationInjector();

              instance = createInstance($app_ui);

            } finally {
              SingletonScope.exitScope($previous);
            }
          } finally {
            $scopeSet.restoreState($wasScoped);
          }
        }
      }
    }
    return instance;
  }

  private static StringChooser createInstance(InjectorLike $applicationInjector) {
    return new StringChooser(
        Boolean_IsShareExperimentEnabledGatekeeperAutoProvider.getProvider($applicationInjector),
        $applicationInjector.getInstance(Context.class),
        FbSharedPreferencesImpl.getInstance($applicationInjector),
        MomentsLoggingUtil.getInstance($applicationInjector));
  }

  /**
   * Stores true under the preference key, and nothing shown sets it back to false, so once this is
   * called the variant is used whenever the gate provider returns true.
   */
  public final void markShareExperimentSeen() {
    prefs.edit()
        .putBoolean(MomentsPrefKeys.CAN_ENABLE_SHARE_EXPERIMENT, true)
        .commit();
  }

  /**
   * Both conditions must hold. Because of &&, the provider is consulted only once the preference
   * is true, and a missing preference counts as false.
   */
  private boolean isShareExperimentEnabled() {
    return prefs.getBoolean(MomentsPrefKeys.CAN_ENABLE_SHARE_EXPERIMENT, false)
        && shareExperimentEnabled.get();
  }

  /**
   * Android's getIdentifier returns 0 when no resource matches, and getString(0) then throws
   * Resources.NotFoundException. A base name whose variant is missing therefore fails only while
   * the experiment is on.
   */
  public final String getLocalizedString(Resources res, String stringName) {
    return res.getString(getStringResourceId(res, stringName));
  }

  public final int getStringResourceId(Resources res, String stringName) {
    return getResourceIdentifier(res, stringName, "string");
  }

  // With the share experiment on, the "_2" variant of the resource is looked up instead.
  public final int getResourceIdentifier(Resources res, String resourceName, String type) {
    // For example, with resourceName "title" and type "string", the lookup name is "title_2" when
    // enabled and "title" otherwise, both looked up in this app's package.
    final boolean isShareExperimentEnabled = isShareExperimentEnabled();
    final int resourceId = res.getIdentifier(
        isShareExperimentEnabled
            ? resourceName + "_2"
            : resourceName,
        type,
        context.getPackageName());

    // Runs on every lookup after the identifier is resolved, including when it resolved to 0.
    loggingUtil.logLanguageSetting(isShareExperimentEnabled);

    return resourceId;
  }
}
