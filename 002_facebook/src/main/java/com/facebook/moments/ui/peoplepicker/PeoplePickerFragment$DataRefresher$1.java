/*
 * Callback for the combined friends and recent-friends fetch, run on the UI executor: success
 * schedules a list rebuild, while failure only logs and leaves the current list.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class PeoplePickerFragment$DataRefresher$1 implements FutureCallback {
  final PeoplePickerFragment$DataRefresher refresher;

  PeoplePickerFragment$DataRefresher$1(PeoplePickerFragment$DataRefresher dataRefresher) {
    refresher = dataRefresher;
  }

	@Override
  public void onSuccess(@Nullable Object result) {
    refresher.fragment.scheduleListUpdate();
  }

	@Override
  public void onFailure(Throwable error) {
    BLog.error(PeoplePickerFragment.TAG, "Fail to fetch friend list.", error);
  }
}
