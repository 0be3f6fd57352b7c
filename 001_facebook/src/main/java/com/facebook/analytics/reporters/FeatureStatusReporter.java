package com.facebook.analytics.reporters;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Adds the features the app runs with to client events: the gatekeepers that are set, under
 * "gk", so an event can be read against the features that were on.
 */
public class FeatureStatusReporter {
  private final GatekeeperUtil gatekeeperUtil;

  FeatureStatusReporter(GatekeeperUtil gatekeeperUtil) {
    this.gatekeeperUtil = gatekeeperUtil;
  }

  public static FeatureStatusReporter getInstance(InjectorLike injector) {
    return new FeatureStatusReporter(GatekeeperUtil.getInstance(injector));
  }

  public void addFeatureStatus(HoneyAnalyticsEvent event) {
    // Only client events carry named parameters, so other events are left unchanged.
    if (!(event instanceof HoneyClientEvent)) {
      return;
    }
    ObjectNode features = JsonNodeFactory.instance.objectNode();
    for (Map.Entry<String, String> state : gatekeeperUtil.getAllStates().entrySet()) {
      // A null state is not "unset", so it is kept, as JSON null.
      if (!"unset".equals(state.getValue())) {
        features.put(state.getKey(), state.getValue());
      }
    }
    // With every gatekeeper unset, no "gk" key is added rather than an empty object.
    if (features.size() > 0) {
      ((HoneyClientEvent) event).addParameter("gk", features);
    }
  }
}
