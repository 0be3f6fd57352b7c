package com.facebook.moments;

/**
 * Opens a face notification: the sync tab, whose stack shows the suggestion the faces were found
 * for.
 */
class MomentsActivity$3 implements Runnable {
  final MomentsActivity activity;

  MomentsActivity$3(MomentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Pops to the sync tab first; the notification intent is cleared afterwards.
    this.activity.popToSyncTab();
    this.activity.clearNotificationIntent();
  }
}
