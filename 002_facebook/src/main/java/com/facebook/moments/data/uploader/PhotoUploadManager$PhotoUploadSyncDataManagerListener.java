package com.facebook.moments.data.uploader;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

/**
 * Starts the uploads when the store opens and whenever its data changes, since a sync may have
 * given the user's photos their place on the server.
 */
class PhotoUploadManager$PhotoUploadSyncDataManagerListener extends SimpleSyncDataManagerListener {
  /**
   * Used only for its context.
   */
  final PhotoUploadManager manager;

  PhotoUploadManager$PhotoUploadSyncDataManagerListener(PhotoUploadManager manager, byte unused) {
    this.manager = manager;
  }

  /** SyncDataManager reports the store's opening through this callback. */
  @Override
  public final void onSyncFailed() {
    // Same call as onSyncFinished: an opening and a data change both start the upload service.
    PhotoUploadService.startUpload(manager.context);
  }

  /** SyncDataManager reports a change of the store's data through this callback. */
  @Override
  public final void onSyncFinished() {
    PhotoUploadService.startUpload(manager.context);
  }
}
