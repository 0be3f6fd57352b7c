/*
 * Checks that the bus sends each posted event only to the subscribers registered for that event's
 * class, using two empty marker event classes and one subscriber.
 */
package com.facebook.moments.ui.events;

import static org.junit.Assert.assertEquals;

import com.facebook.content.event.FbEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MomentsEventBusTest {
  static class Uploaded implements FbEvent {
  }

  static class Failed implements FbEvent {
  }

  @Test
  public void aPostedEventReachesTheSubscribersOfItsClassOnly() {
    final List<FbEvent> received = new ArrayList<>();
    MomentsEventBus bus = MomentsEventBus.getInstance(null);
    bus.register(new MomentsEventSubscriber<Uploaded>() {
      @Override
      public Class<Uploaded> getEventClass() {
        return Uploaded.class;
      }

      @Override
      public void onEvent(FbEvent event) {
        received.add(event);
      }
    });
    Uploaded uploaded = new Uploaded();
    // The other class is posted first, so the assertions show it was never delivered at all.
    bus.post(new Failed());
    bus.post(uploaded);

    // Exactly one delivery, and it is the same instance that was posted.
    assertEquals(1, received.size());
    assertEquals(uploaded, received.get(0));
  }
}
