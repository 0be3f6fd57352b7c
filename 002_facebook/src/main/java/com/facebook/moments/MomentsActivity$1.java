package com.facebook.moments;

import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.ui.dialog.DialogUtils;

class MomentsActivity$1 extends SimpleSyncDataManagerListener {

  final MomentsActivity activity;

  MomentsActivity$1(MomentsActivity activity) {
    this.activity = activity;
  }

  /**
   * Every sync start shows the network failure dialog, which needs a live activity; this is why
   * the listener is removed in onPause.
   */
  @Override
  public final void onSyncStarted() {
    DialogUtils.showNetworkFailureDialog(this.activity);
  }
}
