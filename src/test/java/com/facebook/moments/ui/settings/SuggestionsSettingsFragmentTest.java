/*
 * Checks that unchecking the only scanned photo folder removes the suggestion. The test inserts
 * four Camera photos into the MediaStoreStandIn provider, scans them, and waits for one suggestion
 * card. It then opens the suggestions settings, clicks the single checked folder row, and expects
 * no suggestion cards and an empty first card.
 */
package com.facebook.moments.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.data.suggestion.SyncSuggestionStackStore;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.ui.transition.TransitionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsSettingsFragmentTest {

  @Test
  public void uncheckingTheOnlyFolderLeavesNoSuggestion() {
    SyncDataManager dataManager = StoreTestUtil.openStore();
    // Registers the MediaStoreStandIn provider class under the media store authority, so that
    // addPhoto's inserts and the scan's queries reach it.
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    for (int i = 0; i < 4; i++) {
      // Adds 60.jpg to 63.jpg, added at 6000, 6060, 6120 and 6180 seconds.
      addPhoto("/sdcard/DCIM/Camera/6" + i + ".jpg", 6_000 + 60 * i);
    }
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    LocalAssetsScanner.getInstance(injector).requestScan();
    SyncSuggestionStackStore stackStore = SyncSuggestionStackStore.getInstance(injector);
    // The four photos, a minute apart in one folder, yield one suggestion card.
    StoreTestUtil.await(() -> suggestionCards(stackStore.getStackState()) == 1);

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    SuggestionsSettingsFragment.show(
        TransitionManager.getInstance(FbInjector.get(activity)), "SettingsFragment");
    ListView folders = (ListView) activity.findViewById(R.id.list_view);
    // Waits for the single Camera folder row, which starts checked.
    StoreTestUtil.await(() -> folders.getChildCount() == 1);
    CheckBox camera = (CheckBox) folders.getChildAt(0).findViewById(R.id.checkbox);
    assertTrue(camera.isChecked());

    // Clicking the row unchecks its folder.
    folders.getChildAt(0).performClick();

    StoreTestUtil.await(() -> suggestionCards(stackStore.getStackState()) == 0);
    assertEquals(SyncXPlatSuggestionCardType.SuggestionCardTypeEmpty,
        stackStore.getStackState().getConfigs().get(0).getCardType());
  }

  /**
   * Counts only cards of the suggestion type; a null state, before the stack exists, counts as 0.
   */
  private static int suggestionCards(SyncXPlatSuggestionStackState state) {
    int cards = 0;
    if (state != null) {
      for (SyncXPlatSuggestionCardConfig card : state.getConfigs()) {
        if (card.getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion) {
          cards++;
        }
      }
    }
    return cards;
  }

  /**
   * DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, so 6060 becomes 6,060,000.
   */
  private static void addPhoto(String path, long seconds) {
    ContentValues photo = new ContentValues();
    photo.put(MediaStore.Images.Media.DATA, path);
    photo.put(MediaStore.Images.Media.DATE_ADDED, seconds);
    photo.put(MediaStore.Images.Media.DATE_TAKEN, seconds * 1000);
    photo.put(MediaStore.Images.Media.WIDTH, 640);
    photo.put(MediaStore.Images.Media.HEIGHT, 480);
    photo.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    RuntimeEnvironment.getApplication().getContentResolver()
        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
  }
}
