/*
 * Checks that photos inserted into MediaStore appear in the store as local assets after a scan.
 * The store is opened first, a MediaStore provider is registered, and two camera photos are
 * inserted. The test then polls sortedPhotos until both file paths show up.
 */
package com.facebook.moments.data.localassets;

import android.content.ContentValues;
import android.provider.MediaStore;

import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class LocalAssetsScannerTest {
  @Test
  public void photosOfTheDeviceBecomeLocalAssetsOfTheStore() {
    final SyncDataManager dataManager = StoreTestUtil.openStore();
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    addPhoto("/sdcard/DCIM/Camera/51.jpg", 5_100);
    addPhoto("/sdcard/DCIM/Camera/52.jpg", 5_200);

    LocalAssetsScanner.getInstance(
        FbInjector.get(RuntimeEnvironment.getApplication())).requestScan();

    // The set is rebuilt on every poll; the store's local paths are file URIs of the MediaStore
    // DATA paths.
    StoreTestUtil.await(() -> {
      Set<String> paths = new HashSet<>();
      for (SyncXPlatPhoto photo : dataManager.sortedPhotos()) {
        paths.add(photo.getLocalPath());
      }
      return paths.contains("file:///sdcard/DCIM/Camera/51.jpg")
          && paths.contains("file:///sdcard/DCIM/Camera/52.jpg");
    });
  }

  /**
   * Inserts one JPEG row in the Camera bucket; DATE_ADDED is in seconds and DATE_TAKEN in
   * milliseconds, so 5_100 gives 5,100,000.
   */
  private static void addPhoto(String path, long seconds) {
    ContentValues photo = new ContentValues();
    photo.put(MediaStore.Images.Media.DATA, path);
    photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    photo.put(MediaStore.Images.Media.DATE_ADDED, seconds);
    photo.put(MediaStore.Images.Media.DATE_TAKEN, seconds * 1000);
    photo.put(MediaStore.Images.Media.WIDTH, 640);
    photo.put(MediaStore.Images.Media.HEIGHT, 480);
    photo.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    RuntimeEnvironment.getApplication().getContentResolver()
        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
  }
}
