/*
 * Dialog confirm handler that removes the logged-in user from the current folder, passing the user
 * id with its prefix added by SyncModelUtils.addFbPrefix as a one-element member list, then shows
 * a progress screen tied to the request id the data manager returns.
 */
package com.facebook.moments.ui.permalink;

import android.content.DialogInterface;

import com.facebook.common.util.StringUtil;
import com.facebook.moments.model.SyncModelUtils;
import com.google.common.collect.ImmutableList;

class FolderPermalinkFragment$13 implements DialogInterface.OnClickListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$13(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int requestId = this.fragment.syncDataManager.removeFolderMembers(ImmutableList.of(SyncModelUtils.addFbPrefix(this.fragment.loggedInUserIdProvider.get())), this.fragment.folderId);
        // An empty source tag falls back to the fixed tag "SyncTabFragment".
        if (StringUtil.isEmpty(this.fragment.srcFragmentTag)) {
            this.fragment.showProgressFragment("SyncTabFragment", requestId);
        } else {
            this.fragment.showProgressFragment(this.fragment.srcFragmentTag, requestId);
        }
    }
}
