/*
 * Refresh job submitted through the fragment's sentinel executor: it runs the friends and
 * recent-friends fetch tasks together and rebuilds the list once both finish.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class PeoplePickerFragment$DataRefresher implements AsyncCallable {
  final PeoplePickerFragment fragment;

	private PeoplePickerFragment$DataRefresher(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The byte argument is unused; it only selects this constructor.
   */
  PeoplePickerFragment$DataRefresher(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public ListenableFuture<?> call() {
    return fetchAll();
  }

  private ListenableFuture<?> fetchAll() {
    // allAsList fails if either fetch fails, so the list is rebuilt only after both results are
    // stored.
    ListenableFuture<?> friendsFuture = Futures.allAsList(new ListenableFuture[] {
        fragment.asyncFetchExecutor.execute(fragment.friendsFetchTask),
        fragment.asyncFetchExecutor.execute(fragment.recentFriendsFetchTask)});
    Futures.addCallback(friendsFuture, new PeoplePickerFragment$DataRefresher$1(this), fragment.uiExecutor);
    return friendsFuture;
  }
}
