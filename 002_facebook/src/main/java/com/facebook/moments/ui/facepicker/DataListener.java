/*
 * Each finished sync schedules a friends-list refresh in the fragment; it only hears syncs while
 * registered, between onResume and onPause.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class DataListener extends SimpleSyncDataManagerListener {

  private final SyncFacePickerFragment fragment;

  DataListener(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSyncFinished() {
    fragment.scheduleDataRefresh();
  }
}
