package com.facebook.moments.data.network;

import com.facebook.content.event.FbEvent;
import com.facebook.moments.ui.events.MomentsEventSubscriber;

/** The events DataConnectionManager posts on the MomentsEventBus when the connection changes. */
public class DataConnectionEvents {
  public enum ConnectionChangeType {
    /** The device got a connection after having none. */
    RECONNECT,
    /** The device lost its connection. */
    DISCONNECT,
    /** The connection changed while the device stayed connected. */
    CHANGE,
  }

  public static class ConnectionChangeEvent implements FbEvent {
    private final ConnectionChangeType changeType;
    /**
     * When false the score means nothing. DataConnectionManager marks it known only while
     * disconnected, and then sets the score to 0.
     */
    private final boolean qualityKnown;
    private final long qualityScore;

    public ConnectionChangeEvent(
        ConnectionChangeType changeType, boolean qualityKnown, long qualityScore) {
      this.changeType = changeType;
      this.qualityKnown = qualityKnown;
      this.qualityScore = qualityScore;
    }

    public ConnectionChangeType getChangeType() {
      return changeType;
    }

    public boolean isQualityKnown() {
      return qualityKnown;
    }

    public long getQualityScore() {
      return qualityScore;
    }
  }

  /**
   * Subscribers extend this to get only ConnectionChangeEvent; getEventClass names the event type
   * they take.
   */
  public abstract static class ConnectionChangeEventSubscriber
      extends MomentsEventSubscriber<ConnectionChangeEvent> {
    @Override
    public Class<ConnectionChangeEvent> getEventClass() {
      return ConnectionChangeEvent.class;
    }
  }
}
