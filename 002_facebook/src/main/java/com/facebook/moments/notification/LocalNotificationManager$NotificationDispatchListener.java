/*
 * Listens for data-store updates and, when notification data changed while some notifications are
 * still parked waiting for their photos, submits the manager's update task to its executor so they
 * are retried.
 */
package com.facebook.moments.notification;

import com.facebook.moments.data.CachedDataStoreListener;

public class LocalNotificationManager$NotificationDispatchListener implements CachedDataStoreListener {
  @Override
  public final void onUpdate(final CachedDataStoreListener.UpdateType type, final int totalNotification) {
    // Takes the manager's monitor, which guards pendingNotifications, for the emptiness check.
    synchronized (this.manager) {
      if (type == CachedDataStoreListener.UpdateType.NOTIFICATIONS &&
          !this.manager.pendingNotifications.isEmpty()) {
        this.manager.executorService.execute(
            this.manager.updateRunnable);
      }
    }
  }

  final LocalNotificationManager manager;

  public LocalNotificationManager$NotificationDispatchListener(LocalNotificationManager localNotificationManager) {
    this.manager = localNotificationManager;
  }
}
