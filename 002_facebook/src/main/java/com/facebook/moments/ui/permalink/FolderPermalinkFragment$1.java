/*
 * Reacts to a finished sync by scheduling a data refresh on the owning fragment, but only when it
 * shows a normal folder or a people folder; favorites and smart-folder modes ignore finished
 * syncs.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class FolderPermalinkFragment$1 extends SimpleSyncDataManagerListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$1(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onSyncFinished() {
        if (this.fragment.mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER || this.fragment.mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER) {
            this.fragment.scheduleDataRefresh();
        }
    }
}
