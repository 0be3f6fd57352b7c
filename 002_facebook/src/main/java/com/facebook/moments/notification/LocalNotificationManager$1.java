package com.facebook.moments.notification;

import com.facebook.moments.data.localassets.LocalAssetsScanner;

/** Tells the user, once, when the first scan of the device's photos has grouped them. */
class LocalNotificationManager$1 implements LocalAssetsScanner.Listener {
  final LocalNotificationManager manager;

  LocalNotificationManager$1(LocalNotificationManager manager) {
    this.manager = manager;
  }

  @Override
  public void onScanCompleted() {
    // Holds the manager strongly for as long as the scanner keeps this listener.
    manager.showPhotoGroupingFinished();
  }
}
