package com.facebook.moments.ui.events;

import com.facebook.content.event.FbEvent;

/** Receives the events of one class from the MomentsEventBus. */
public abstract class MomentsEventSubscriber<T extends FbEvent> {
  public abstract Class<T> getEventClass();

  /**
   * Only events that getEventClass accepted arrive here, so casting them to T holds.
   */
  public abstract void onEvent(FbEvent event);
}
