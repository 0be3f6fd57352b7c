/*
 * List rebuild job submitted by scheduleListUpdate: it reads the current query and reruns the
 * search, so an empty query shows the sectioned unlisted list and any text shows filtered matches.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

class PeoplePickerFragment$ListUpdater implements AsyncCallable {
  final PeoplePickerFragment fragment;

	private PeoplePickerFragment$ListUpdater(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  PeoplePickerFragment$ListUpdater(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public ListenableFuture<?> call() {
    return fetchSearchResults();
  }

  private ListenableFuture<?> fetchSearchResults() {
    String query;
    // Same lock the query listener takes when writing the query.
    synchronized (fragment) {
      query = fragment.searchQuery;
    }
    return PeoplePickerFragment.callSearchUsers(fragment, query);
  }
}
