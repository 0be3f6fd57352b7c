package com.facebook.moments.ui.events;

import com.facebook.content.event.FbEvent;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: a posted event reaches, on the posting thread, every registered subscriber
 * of its class.
 */
public class MomentsEventBus {
  private static final MomentsEventBus INSTANCE = new MomentsEventBus();
  private final CopyOnWriteArrayList<MomentsEventSubscriber<?>> subscribers =
      new CopyOnWriteArrayList<>();

  /**
   * Every injector gets the same shared bus.
   */
  public static MomentsEventBus getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public void register(MomentsEventSubscriber<?> subscriber) {
    // Registering the same subscriber twice still delivers each event to it once.
    subscribers.addIfAbsent(subscriber);
  }

  public void post(FbEvent event) {
    // Copy-on-write iteration: a subscriber registered during a post does not disturb this loop
    // and first receives the next event.
    for (MomentsEventSubscriber<?> subscriber : subscribers) {
      if (subscriber.getEventClass().isInstance(event)) {
        subscriber.onEvent(event);
      }
    }
  }
}
