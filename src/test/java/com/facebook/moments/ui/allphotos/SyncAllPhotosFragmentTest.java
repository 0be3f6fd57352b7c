/*
 * Checks the all-photos page from device photo to gallery under Robolectric: it opens the store,
 * hosts the page in a bare activity, adds one device photo, has the scanner find it, makes a
 * moment of it, then taps that photo once a list row shows it. Each step waits with
 * AppDriver.await on a condition instead of a fixed delay. The test passes when the transition
 * manager's current tag becomes "SyncGalleryFragment".
 */
package com.facebook.moments.ui.allphotos;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.transition.TransitionManager;
import com.google.common.collect.ImmutableList;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SyncAllPhotosFragmentTest {
  /** The all-photos tab lists the photo of a new moment and a tap opens it full screen. */
  @Test
  public void aPhotoOfTheAllPhotosTabOpensInTheGallery() {
    // The same store handle is used below both to read the unsynced groups and to create the
    // moment.
    SyncDataManager dataManager = StoreTestUtil.openStore();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    // As the sync tab's pager adds its all-photos page.
    activity.getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, new SyncAllPhotosFragment()).commitNow();

    // A moment made of the device's photo while the tab is open.
    AppDriver.addPhoto(new File("start/photos/beach.jpg"));
    // The scan is requested by hand, and the wait after it polls until the scanner's result shows
    // as at least one unsynced local group.
    LocalAssetsScanner.getInstance(FbInjector.get(activity)).requestScan();
    AppDriver.await(() -> !dataManager.unsyncedLocalAssetGroups().isEmpty());
    // The moment holds only the first asset of the first unsynced group, which is the one photo
    // added above, and the empty list adds no other members.
    dataManager.createFolder("Beach", ImmutableList.<String>of(),
        ImmutableList.of(SyncXPlatModelFactories.toPhoto(
            dataManager.unsyncedLocalAssetGroups().get(0).get(0))),
        null, new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER));
    ViewGroup list = (ViewGroup) activity.findViewById(R.id.photo_collection_list_view);
    // A row can be in the list before its photos are bound, so the wait is for a row whose first
    // bound photo view already has a photo.
    AppDriver.await(() -> photoRow(list) != null);
    View photo = photoRow(list).getBindedPhotoViews().get(0);
    // A down and then an up at (1, 1), both stamped with time 0, form a tap with no time held
    // between them.
    photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

    TransitionManager transitions = TransitionManager.getInstance(FbInjector.get(activity));
    AppDriver.await(() -> "SyncGalleryFragment".equals(transitions.getCurrentTag()));
  }

  /**
   * Returns the first attached child that is a photo row whose first bound photo view has a photo,
   * or null. It reads get(0) with no size check, so a non-null bound list must have at least one
   * view.
   */
  private static SyncPhotoRowView photoRow(ViewGroup list) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (row instanceof SyncPhotoRowView && ((SyncPhotoRowView) row).getBindedPhotoViews() != null
          && ((SyncPhotoRowView) row).getBindedPhotoViews().get(0).getPhoto() != null) {
        return (SyncPhotoRowView) row;
      }
    }
    return null;
  }
}
