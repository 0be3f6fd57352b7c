package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.service.AnalyticsLoggingPolicy;
import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.user.model.User;

import javax.inject.Provider;

/**
 * An app's analytics config. The policy's rule for an event name decides whether it is logged;
 * without one, the gatekeeper of the config's name switches the app's client analytics off when
 * set to no and leaves it on otherwise. High event rates are reported for employees.
 */
public abstract class BaseAnalyticsConfig implements AnalyticsConfig {
  private final Provider<User> loggedInUserProvider;
  private final GatekeeperUtil gatekeeperUtil;
  private final String configName;
  private final AnalyticsLoggingPolicy policy;

  protected BaseAnalyticsConfig(Provider<User> loggedInUserProvider, GatekeeperUtil gatekeeperUtil,
      String configName, AnalyticsLoggingPolicy policy) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.gatekeeperUtil = gatekeeperUtil;
    this.configName = configName;
    this.policy = policy;
  }

  @Override
  public boolean isEventEnabled(String name, boolean deprecated) {
    Boolean rule = policy.isEventEnabled(configName, name);
    // A policy rule wins; e.g. false turns an event off even when the gatekeeper is YES. Without a
    // rule, only NO turns it off and any other gatekeeper state leaves it on.
    return rule != null ? rule : gatekeeperUtil.getStateByName(configName) != TriState.NO;
  }

  @Override
  public boolean shouldReportHighEventsRate() {
    User user = loggedInUserProvider.get();
    // Only a logged-in user whose isVerified is true. With no user, nothing is reported.
    return user != null && user.isVerified();
  }
}
