/*
 * Runs on the fragment's UI executor once a refresh future settles. On success, and only while the
 * fragment is still attached, it updates the folder view in normal-folder mode, then refreshes the
 * title-bar buttons and schedules a list update; on failure it only logs.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class FolderPermalinkFragment$DataRefresher$1 implements FutureCallback {
    final FolderPermalinkFragment$DataRefresher refresher;

    FolderPermalinkFragment$DataRefresher$1(FolderPermalinkFragment$DataRefresher folderPermalinkFragment$DataRefresher) {
        this.refresher = folderPermalinkFragment$DataRefresher;
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        // Updates are skipped once the fragment is no longer added.
        if (this.refresher.fragment.isAdded()) {
            if (this.refresher.fragment.mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
                // A normal folder whose data came back null closes the screen and skips the
                // remaining updates.
                if (this.refresher.fragment.folder == null) {
                    this.refresher.fragment.transitionManager.pop("FolderPermalinkFragment");
                    return;
                } else {
                    // A null member list counts as zero members.
                    this.refresher.fragment.avatarContainer.onFolderChanged(this.refresher.fragment.folder, this.refresher.fragment.folderMembers == null ? 0 : this.refresher.fragment.folderMembers.size());
                }
            }
            this.refresher.fragment.refreshTitleBarButtons();
            this.refresher.fragment.scheduleListUpdate();
        }
    }

    @Override
    public void onFailure(Throwable th) {
        BLog.error(FolderPermalinkFragment.TAG, "Could not fetch data.");
    }
}
