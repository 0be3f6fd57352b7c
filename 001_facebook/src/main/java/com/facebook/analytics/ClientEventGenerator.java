package com.facebook.analytics;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Makes the events the client reports on its own, with each queue drain and for each upload
 * trigger. None of the app's modules binds a source of such events, so it makes none.
 */
public class ClientEventGenerator {
  private static final ClientEventGenerator INSTANCE = new ClientEventGenerator();

  @SuppressWarnings("unchecked")
  public static Lazy<ClientEventGenerator> getLazy(InjectorLike injector) {
    return new AbstractDefaultScopeLazy(injector) {
      @Override
      protected Object onGetInstance(InjectorLike injector) {
        // The same instance whatever the injector.
        return INSTANCE;
      }
    };
  }

  /**
   * Always an empty immutable list, so callers must not add to it.
   */
  public List<HoneyAnalyticsEvent> generateEvents() {
    return ImmutableList.of();
  }

  /**
   * The trigger is ignored; the list is always empty as well.
   */
  public List<HoneyAnalyticsEvent> generateEventsForTrigger(int trigger) {
    return ImmutableList.of();
  }
}
