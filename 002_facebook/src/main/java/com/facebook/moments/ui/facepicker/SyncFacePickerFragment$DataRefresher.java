/*
 * This is the work that scheduleDataRefresh submits: each call runs the fragment's friends fetch
 * task on its fetch executor and returns that future.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.common.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

class SyncFacePickerFragment$DataRefresher implements AsyncCallable {
    private final SyncFacePickerFragment fragment;

    SyncFacePickerFragment$DataRefresher(SyncFacePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ListenableFuture<?> call() {
        return executeFetchTask();
    }

    private ListenableFuture<?> executeFetchTask() {
        // Both fields are read at call time; onFragmentCreate sets friendsFetchTask before any
        // refresh can be scheduled.
        return this.fragment.asyncFetchExecutor.execute(this.fragment.friendsFetchTask);
    }
}
