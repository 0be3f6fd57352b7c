/*
 * Listens for data connection changes and, on a reconnect, asks PhotoUploadService to retry
 * uploads at once, using the manager's context.
 */
package com.facebook.moments.data.uploader;

import com.facebook.content.event.FbEvent;
import com.facebook.moments.data.network.DataConnectionEvents;

class PhotoUploadManager$PhotoUploadConnectionEventSubscriber extends DataConnectionEvents.ConnectionChangeEventSubscriber {
  final PhotoUploadManager manager;

  private PhotoUploadManager$PhotoUploadConnectionEventSubscriber(PhotoUploadManager manager) {
    super();
    this.manager = manager;
  }

  PhotoUploadManager$PhotoUploadConnectionEventSubscriber(PhotoUploadManager manager, byte ignored) {
    this(manager);
  }

  public final void onEvent(FbEvent e) {
    handleConnectionChange((DataConnectionEvents.ConnectionChangeEvent) e);
  }

  private void handleConnectionChange(DataConnectionEvents.ConnectionChangeEvent connectionChangeEvent) {
    // Only a RECONNECT change triggers a retry; every other change type does nothing here.
    if (connectionChangeEvent.getChangeType() == DataConnectionEvents.ConnectionChangeType.RECONNECT) {
      PhotoUploadService.retryNow(manager.context);
    }
  }
}
