/*
 * Reports a photo from settings and checks what reaches the backend. The test signs one account
 * in, creates a moment holding one local photo, and waits for the photo's server creation time. It
 * then opens settings, chooses the report-photos row and taps the photo's thumbnail. Finally it
 * picks a reason and reads server.reports(). row searches a container's direct children by text,
 * and thumbnail searches a view tree for a bound photo.
 */
package com.facebook.moments.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.transition.TransitionManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReportPhotoFragmentTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aPhotoReportedFromSettingsWithAReasonReachesTheServerThenSettingsShow() throws Exception {
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    // The try/finally stops the backend even when an assertion fails.
    BackendServer server = AppDriver.startBackend(accounts.toPath());
    try {
      SyncDataManager dataManager = StoreTestUtil.openStore();
      StoreTestUtil.signIn(server, "1", "ann@example.com");
      CachedDataStore.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
      String moment = dataManager.createFolder(null, ImmutableList.<String>of(),
          ImmutableList.of(SyncXPlatPhoto.newBuilder().setLocalID("61")
              .setLocalAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(
                  Uri.parse("file:///sdcard/DCIM/61.jpg"), 6_100_000L, "61")).setDate(6_100)
              .setWidth(640).setHeight(480).build()),
          "Trip", new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER))
          .getFolderUUID();
      String uuid = dataManager.photosOfFolder(moment).get(0).getObjectUUID();
      // Waits until the store records a server creation time for the photo before settings are
      // opened.
      StoreTestUtil.await(() -> dataManager.photo(uuid).getServerCreationTime() > 0);

      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      SettingsFragment.show(TransitionManager.getInstance(FbInjector.get(activity)), "Notification");
      AppDriver.await(() -> activity.findViewById(R.id.row_container) != null);
      row((ViewGroup) activity.findViewById(R.id.row_container),
          activity.getString(R.string.sync_settings_report_photos)).performClick();
      AppDriver.await(() -> thumbnail(activity.getWindow().getDecorView(), uuid) != null);
      SyncPhotoThumbnailView photo = thumbnail(activity.getWindow().getDecorView(), uuid);
      // Taps 2 px inside the thumbnail's top-left corner on screen, sending a down event and then
      // an up event with the same time.
      int[] at = new int[2];
      photo.getLocationOnScreen(at);
      long now = SystemClock.uptimeMillis();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 2, at[1] + 2, 0));
      }
      AppDriver.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ReportPhoto")
          != null);
      ViewGroup rows = (ViewGroup) activity.getSupportFragmentManager()
          .findFragmentByTag("ReportPhoto").getView().findViewById(R.id.row_container);
      // Pauses 300 ms so that a report sent too early would have time to reach the server before
      // the assertion.
      Thread.sleep(300);
      assertTrue("nothing is sent before a reason is chosen", server.reports().isEmpty());

      row(rows, activity.getString(R.string.sync_report_photo_this_is_bullying)).performClick();

      // Choosing the reason sends exactly one report, with the photo's uuid, the reason text and
      // fb:1 as reporter.
      StoreTestUtil.await(() -> server.reports().size() == 1);
      JsonNode report = server.reports().get(0);
      assertEquals(uuid, report.path("photo").asText());
      assertEquals(activity.getString(R.string.sync_report_photo_this_is_bullying),
          report.path("reason").asText());
      assertEquals("fb:1", report.path("reporter").asText());
      // After the report, the screen returns to settings.
      AppDriver.await(() -> "Settings".equals(
          TransitionManager.getInstance(FbInjector.get(activity)).getCurrentTag()));
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  /**
   * Checks only direct children, comparing text with contentEquals; it throws AssertionError with
   * the text when no row matches.
   */
  private static View row(ViewGroup rows, String text) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (rows.getChildAt(i) instanceof TextView
          && text.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
        return rows.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + text);
  }

  /**
   * Depth-first search that returns the first shown thumbnail bound to the given uuid, or null
   * when none is found.
   */
  private static SyncPhotoThumbnailView thumbnail(View view, String photo) {
    if (view instanceof SyncPhotoThumbnailView && view.isShown()
        && ((SyncPhotoThumbnailView) view).getPhoto() != null
        && photo.equals(((SyncPhotoThumbnailView) view).getPhoto().getObjectUUID())) {
      return (SyncPhotoThumbnailView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      SyncPhotoThumbnailView found = thumbnail(((ViewGroup) view).getChildAt(i), photo);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
