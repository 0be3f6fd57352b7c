/*
 * In fetch, builds the list rows from the fragment's current data; in onFetched, installs them.
 * The sort order picks the input: TIME_ADDED uses the photo clusters, and any other order groups
 * the flat photo list by owner, taking the highlighted photo uuids into account. Both paths also
 * add the suggestion display units. Installing the rows then scrolls to the header, places the
 * suggestion card, updates the affordance pill and completes the transition future.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$RowProcessingAsyncFetchTask implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$RowProcessingAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$RowProcessingAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final /* synthetic */ ListenableFuture onFetched(Object rows) {
        return applyRows((ImmutableList) rows);
    }

    @Override
    public final /* synthetic */ Object fetch() {
        return buildRows();
    }

    private ImmutableList<SyncListViewRow> buildRows() {
        if (fragment.sortOrder == FolderPermalinkFragment$SortOrder.TIME_ADDED) {
            return fragment.rowProcessor.buildRows(fragment.photoClusters, fragment.suggestionDisplayUnits);
        }
        SyncFolderPermalinkRowProcessor syncFolderPermalinkRowProcessor = fragment.rowProcessor;
        return syncFolderPermalinkRowProcessor.buildRows(FolderPermalinkFragment.groupPhotosByOwner(fragment.photos, fragment.highlightedPhotoUuids), fragment.suggestionDisplayUnits);
    }

    private ListenableFuture<ImmutableList<SyncListViewRow>> applyRows(ImmutableList<SyncListViewRow> rows) {
        fragment.adapter.setRows(rows);
        fragment.scrollToHeader();
        if (CollectionUtil.isNotEmpty(fragment.suggestionDisplayUnits)) {
            fragment.suggestionCardPosition = fragment.findLastContentRowPosition();
        } else {
            // With no suggestion units the position is -1; otherwise it is the position of the
            // last content row.
            fragment.suggestionCardPosition = -1;
        }
        fragment.updateAffordancePill();
        // Set only after the rows are in the adapter, so anything waiting on this future runs
        // against the filled list.
        fragment.transitionFuture.set(null);
        return Futures.immediateFuture(null);
    }
}
