package com.facebook.moments;

import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.ui.dialog.DialogUtils;

class MomentsActivity$1 extends SimpleSyncDataManagerListener {

  final MomentsActivity activity;

  MomentsActivity$1(MomentsActivity activity) {
    this.activity = activity;
  }

  /**
   * SyncDataManager calls this when the first fetch fails (notifyListenersOnFetchFailed), and the
   * network failure dialog is shown; it needs a live activity, which is why the listener is removed
   * in onPause.
   */
  @Override
  public final void onSyncStarted() {
    DialogUtils.showNetworkFailureDialog(this.activity);
  }
}
