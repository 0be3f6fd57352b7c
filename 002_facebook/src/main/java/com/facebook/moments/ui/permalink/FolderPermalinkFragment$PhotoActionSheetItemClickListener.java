/*
 * Handles a tap on an action-sheet row. It looks up the PhotoActionSpec at the tapped position and
 * snapshots the current selection and the mode's logging name. It wraps these in a callback that
 * logs the outcome. The spec's action type then picks share, save, copy-to through the sync
 * picker, or unshare, and each of these gets the same callback; any other type does nothing.
 * Selection mode is switched off after every tap, whichever branch ran.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.moments.logging.MomentsLoggingUtil$DidFinishCallback;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.moments.ui.sync.SyncPhotosEventListener;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.google.common.collect.ImmutableList;

class FolderPermalinkFragment$PhotoActionSheetItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PhotoActionSheetItemClickListener(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$PhotoActionSheetItemClickListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        PhotoActionSpec spec = fragment.photoActionSheet.getSpec(position);
        String trackingString = FolderPermalinkFragment.getModeLoggingName(fragment.mode);
        // Taken before setSelectionMode(false) at the end, so the actions and the log receive the
        // selection as it stood at the tap.
        ImmutableList chosenPhotos = fragment.selectionController.getSelectedItems();
        FolderPermalinkFragment$PhotoActionSheetItemClickListener$1 finishCallback = new FolderPermalinkFragment$PhotoActionSheetItemClickListener$1(this, spec, chosenPhotos, trackingString);
        switch (spec.getActionType()) {
            case SHARE:
                fragment.photoActionManager.shareVia(fragment.getActivity(), fragment.getChildFragmentManager(), chosenPhotos, spec.getActivityInfo(), finishCallback);
                break;
            case DOWNLOAD:
                fragment.photoActionManager.savePhotos(fragment.getActivity(), chosenPhotos, finishCallback);
                break;
            case COPY_TO:
                // Copy-to builds a listener that is given the chosen photos and the callback, then
                // opens the sync picker with it. The COPY_TO action source tags the sync with the
                // action that started it.
                SyncPhotosEventListener syncPhotosEventListener = new SyncPhotosEventListener(fragment.syncDataManager, fragment.loggedInUserIdProvider.get(), fragment.sharedPreferences, fragment.getActivity(), new SyncActionSource(null, SyncXPlatSyncInterface.COPY_TO), fragment.loggingUtil);
                syncPhotosEventListener.onPhotosUpdated(chosenPhotos);
                syncPhotosEventListener.setDidFinishCallback(finishCallback);
                SyncPickerFragment.launchSyncPhotos(fragment.transitionManager, "FolderPermalinkFragment", syncPhotosEventListener, "copy_to");
                break;
            case UNSHARE:
                fragment.photoActionManager.showUnsharePrompt((Context) fragment.getActivity(), chosenPhotos, (MomentsLoggingUtil$DidFinishCallback) finishCallback);
                break;
            default:
                break;
        }
        // Runs for every action type, unknown ones included, even when the action itself finishes
        // later through the callback.
        fragment.setSelectionMode(false);
    }
}
