package com.facebook.moments.api;

import com.facebook.content.event.FbEvent;
import com.facebook.moments.ui.events.MomentsEventSubscriber;

/** The events MomentsHttpApi posts on the MomentsEventBus. */
public class MomentsHttpApiEvents {
  /** Every attempt of the store's first, blocking fetch failed. */
  public static class InitFetchFailedEvent implements FbEvent {
  }

  /**
   * Subscribers to InitFetchFailedEvent extend this; getEventClass ties them to that event type.
   */
  public abstract static class InitFetchFailedEventSubscriber
      extends MomentsEventSubscriber<InitFetchFailedEvent> {
    @Override
    public Class<InitFetchFailedEvent> getEventClass() {
      return InitFetchFailedEvent.class;
    }
  }
}
