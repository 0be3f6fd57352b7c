/*
 * Reacts to the upload work queue's lifecycle. It starts the upload service when items are added,
 * posts a state change event when work starts, asks for a rate-limited sync after each processed
 * item, and reports permanent failures with a toast.
 */
package com.facebook.moments.data.uploader;

import android.net.Uri;

import com.facebook.moments.data.workqueue.WQManagerListener;
import com.facebook.moments.data.workqueue.WQPermanentException;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

class PhotoUploadManager$PhotoUploadWQManagerListener implements WQManagerListener {
  final PhotoUploadManager manager;

  private PhotoUploadManager$PhotoUploadWQManagerListener(PhotoUploadManager manager) {
    this.manager = manager;
  }

  PhotoUploadManager$PhotoUploadWQManagerListener(PhotoUploadManager manager, byte ignored) {
    this(manager);
  }

  @Override
  public final void onItemProcessed(Object item) {
    refreshSyncData();
  }

  @Override
  public final void onFailed(Object item, Throwable throwable) {
    handleItemError((SyncXPlatPhoto) item, throwable);
  }

  @Override
  public final void onStarted() {
    manager.onUploadStateChanged();
  }

  @Override
  public final void onAdded(Object item) {
    PhotoUploadService.startUpload(manager.context);
  }

  @Override
  public final void onDrained() {
  }

  private void refreshSyncData() {
    manager.syncDataManager.trySyncRateLimited();
  }

  private void handleItemError(SyncXPlatPhoto photo, Throwable throwable) {
    // Only WQPermanentException failures, such as an image that could not be loaded, get a toast;
    // other failures show nothing here.
    if (throwable instanceof WQPermanentException) {
      try {
        Uri uri = ClientAssetUrlUtils.getFileUri(photo.getAssetIdentifier());
        showPermanentFailure(uri.toString());
      } catch (Exception e) {
        // The failure toast is best effort; errors here are ignored.
      }
    }
  }

  private void showPermanentFailure(String displayName) {
    // Posted through uiExecutor so the toast is created on the UI thread.
    manager.uiExecutor.execute(new PhotoUploadManager$PhotoUploadWQManagerListener$1(this, displayName));
  }
}
