/*
 * Supplies the upload work queue with its items: the photos the sync data manager reports as
 * needing upload, narrowed to those whose asset URL points at a file that exists on this device.
 */
package com.facebook.moments.data.uploader;

import android.net.Uri;

import com.facebook.debug.tracer.Tracer;
import com.facebook.moments.data.workqueue.WQWorkItemSource;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;

import java.io.File;

class PhotoUploadManager$PhotoUploadSource implements WQWorkItemSource<SyncXPlatPhoto> {
  final PhotoUploadManager manager;

  private PhotoUploadManager$PhotoUploadSource(PhotoUploadManager manager) {
    this.manager = manager;
  }

  PhotoUploadManager$PhotoUploadSource(PhotoUploadManager manager, byte ignored) {
    this(manager);
  }

  @Override
  public final ImmutableList<SyncXPlatPhoto> getItems() {
    // Until the native store is ready, no items are offered, so the queue sees an empty list
    // instead of the store being queried.
    if (!manager.syncDataManager.isNativeStoreReady()) {
      return ImmutableList.of();
    }
    ImmutableList<SyncXPlatPhoto> unuploadedPhotos =
        manager.syncDataManager.photosNeedingUpload();
    return filterExistingPhotos(unuploadedPhotos);
  }

  private static ImmutableList<SyncXPlatPhoto> filterExistingPhotos(
      ImmutableList<SyncXPlatPhoto> unuploadedPhotos) {
    Tracer.begin("UploadScheduler.filterOutNonExistentEntry");
    try {
      ImmutableList.Builder<SyncXPlatPhoto> builder = ImmutableList.builder();
      // A photo is kept only when its asset identifier is an asset URL, that URL maps to a
      // non-null file URI, and the file exists; any other photo is dropped without notice.
      for (SyncXPlatPhoto photo : unuploadedPhotos) {
        String assetIdentifier = photo.getAssetIdentifier();
        if (ClientAssetUrlUtils.isAssetUrl(assetIdentifier)) {
          Uri uri = ClientAssetUrlUtils.getFileUri(assetIdentifier);
          if (uri != null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
              builder.add(photo);
            }
          }
        }
      }
      return builder.build();
    } finally {
      Tracer.end();
    }
  }
}
