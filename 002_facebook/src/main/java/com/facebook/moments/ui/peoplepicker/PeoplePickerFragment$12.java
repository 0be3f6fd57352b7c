/*
 * Sync-data listener that schedules a fresh friends fetch on the fragment whenever a sync
 * finishes.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class PeoplePickerFragment$12 extends SimpleSyncDataManagerListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$12(PeoplePickerFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onSyncFinished() {
		fragment.scheduleDataRefresh();
	}
}
