package com.facebook.tablet.abtest;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;

/** Sets the experiment's font scale on each activity that starts while the layout is on. */
class TabletExperimentConfiguration$MyActivityListener extends AbstractFbActivityListener {
  private final TabletExperimentConfiguration configuration;

  TabletExperimentConfiguration$MyActivityListener(TabletExperimentConfiguration configuration) {
    this.configuration = configuration;
  }

  @Override
  public void onStart(Activity activity) {
    // This is checked on every start, so activities started while the layout is off are left
    // untouched.
    if (configuration.isEnabled()) {
      configuration.applyFontScale(activity.getResources());
    }
  }
}
