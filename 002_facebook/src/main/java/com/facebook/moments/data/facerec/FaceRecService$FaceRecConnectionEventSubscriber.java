/*
 * Listens for connection changes and refreshes the service's faceRecQueue on a RECONNECT only;
 * every other change type is ignored.
 */
package com.facebook.moments.data.facerec;

import com.facebook.content.event.FbEvent;
import com.facebook.moments.data.network.DataConnectionEvents;

/** Refreshes the recognition queue when the device gets its connection back. */
class FaceRecService$FaceRecConnectionEventSubscriber
    extends DataConnectionEvents.ConnectionChangeEventSubscriber {
  final FaceRecService service;

  /**
   * The byte argument is never read.
   */
  FaceRecService$FaceRecConnectionEventSubscriber(FaceRecService service, byte unused) {
    this.service = service;
  }

  @Override
  public void onEvent(FbEvent event) {
    if (((DataConnectionEvents.ConnectionChangeEvent) event).getChangeType()
        == DataConnectionEvents.ConnectionChangeType.RECONNECT) {
      service.faceRecQueue.refresh();
    }
  }
}
