/*
 * Turns the parameters of the "android_tablet_layout" quick experiment into an immutable Config
 * holding an on/off flag and a font scale. The class is stateless, so one shared instance serves
 * every injector.
 */
package com.facebook.tablet.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

/** The tablet layout experiment: whether it is on, and the font scale it sets. */
public class TabletQuickExperiment implements QuickExperiment<TabletQuickExperiment.Config> {
  public static final String EXPERIMENT_NAME = "android_tablet_layout";
  private static final TabletQuickExperiment INSTANCE = new TabletQuickExperiment();

  /**
   * The injector is not used; every caller gets the same stateless object.
   */
  public static TabletQuickExperiment getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public String getExperimentName() {
    return EXPERIMENT_NAME;
  }

  @Override
  public Config getExperimentConfig(QuickExperimentParameters params) {
    // Absent parameters fall back to off with a scale of 1.0, which leaves the font size
    // unchanged.
    return new Config(params.getBoolean("enabled", false), params.getFloat("font_scale", 1.0f));
  }

  /** The tablet layout's config. */
  public static class Config {
    public final boolean enabled;
    public final float fontScale;

    public Config(boolean enabled, float fontScale) {
      this.enabled = enabled;
      this.fontScale = fontScale;
    }
  }
}
