/*
 * Runnable posted by MomentsActivity for an eligible notification id. It pops back to the sync tab
 * and clears the notification from the intent, then opens the notification tab for that id.
 */
package com.facebook.moments;

import com.facebook.moments.ui.notification.NotificationTabFragment;

class MomentsActivity$2 implements Runnable {

  final MomentsActivity activity;

  final String notificationId;

  MomentsActivity$2(MomentsActivity activity, String notificationId) {
    this.activity = activity;
    this.notificationId = notificationId;
  }

  @Override
  public void run() {
    this.activity.popToSyncTab();
    this.activity.clearNotificationIntent();
    NotificationTabFragment.showWithNotification(this.activity.transitionManager, this.notificationId, "SyncTabFragment");
  }
}
