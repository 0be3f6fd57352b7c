/*
 * Completion callback given to each photo action started from the action sheet. When the action
 * reports it has finished, it logs the export together with the success flag, using the action
 * spec, the chosen photos and the mode tracking string captured when the sheet row was tapped.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.logging.MomentsLoggingUtil$DidFinishCallback;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.google.common.collect.ImmutableList;

class FolderPermalinkFragment$PhotoActionSheetItemClickListener$1 implements MomentsLoggingUtil$DidFinishCallback {
    final /* synthetic */ ImmutableList val$chosenSyncXPlatPhotos;
    final /* synthetic */ String val$fbTrackingString;
    final /* synthetic */ PhotoActionSpec val$spec;
    final /* synthetic */ FolderPermalinkFragment$PhotoActionSheetItemClickListener this$0;

    FolderPermalinkFragment$PhotoActionSheetItemClickListener$1(FolderPermalinkFragment$PhotoActionSheetItemClickListener this$0, PhotoActionSpec val$spec, ImmutableList val$chosenSyncXPlatPhotos, String val$fbTrackingString) {
        this.this$0 = this$0;
        this.val$spec = val$spec;
        this.val$chosenSyncXPlatPhotos = val$chosenSyncXPlatPhotos;
        this.val$fbTrackingString = val$fbTrackingString;
    }

    @Override
    public final void didFinish(boolean success) {
        // All values are fixed at construction, so selection changes made after the tap do not
        // alter what is logged.
        this.this$0.fragment.loggingUtil.logExportPhotos(this.val$spec, success, this.val$chosenSyncXPlatPhotos, this.val$fbTrackingString);
    }
}
