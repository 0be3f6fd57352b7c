/*
 * Checks that the see-all list opened from the suggestion stack lists the suggestion unit of the
 * stack's front card. Four photos go into a content provider registered under the media store
 * authority, and the scanner is asked to pick them up. The test then waits for the stack store to
 * put a suggestion card in front and reads that card's unit identifier. Finally it opens
 * SuggestionUnitsFragment with display units built from the same card configs and polls its
 * regular rows until one carries that identifier.
 */
package com.facebook.moments.ui.suggestion;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.media.DirectoryConfig;
import com.facebook.moments.data.suggestion.SyncSuggestionStackStore;
import com.facebook.moments.data.suggestion.SyncSuggestionStore;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.transition.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class SuggestionUnitsFragmentTest {

  @Test
  public void seeAllListsTheUnitOfTheStacksCard() {
    StoreTestUtil.openStore();
    // Registers the provider under MediaStore.AUTHORITY, so the content resolver inserts below
    // land in it.
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    for (int i = 0; i < 4; i++) {
      ContentValues photo = new ContentValues();
      // Photo i gets the path ending 7i.jpg (70.jpg to 73.jpg) and a taken time of (7000 + 60*i)
      // seconds in milliseconds; for example, i = 3 gives 7180 s, or 7,180,000 ms. The four photos
      // are therefore one minute apart.
      photo.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/Beach/7" + i + ".jpg");
      photo.put(MediaStore.Images.Media.DATE_TAKEN, (7_000 + 60 * i) * 1000L);
      photo.put(MediaStore.Images.Media.WIDTH, 640);
      photo.put(MediaStore.Images.Media.HEIGHT, 480);
      // All four photos share the bucket "Beach", the same name the directory config includes
      // below.
      photo.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Beach");
      RuntimeEnvironment.getApplication().getContentResolver()
          .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    }
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    // The user keeps this folder among the suggestion folders (tests before may have chosen some).
    DirectoryConfig.getInstance(injector).setDirectoryIncluded("Beach", true);
    // The suggestion store loads its units when a sync finishes after it is made.
    SyncSuggestionStore.getInstance(injector);
    LocalAssetsScanner.getInstance(injector).requestScan();
    SyncSuggestionStackStore stackStore = SyncSuggestionStackStore.getInstance(injector);
    // Scanning finishes asynchronously, so this polls. The null check comes first so that
    // getConfigs is never called on a missing state.
    StoreTestUtil.await(() -> stackStore.getStackState() != null
        && stackStore.getStackState().getConfigs().get(0).getCardType()
            == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion);
    List<SyncXPlatSuggestionCardConfig> cards = stackStore.getStackState().getConfigs();
    // The identifier of the first display unit is the value the see-all screen must show.
    String unit = SyncXPlatModelFactories.createDisplayUnits(cards).get(0)
        .getSuggestionUnit().getIdentifier();

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    // The display units are built again from the same configs, so the fragment receives the same
    // first unit.
    SuggestionUnitsFragment.open(TransitionManager.getInstance(FbInjector.get(activity)),
        new int[] {0, 100}, 300, SyncXPlatModelFactories.createDisplayUnits(cards),
        "SyncTabFragment");
    SuggestionUnitsFragment seeAll = (SuggestionUnitsFragment) activity
        .getSupportFragmentManager().findFragmentByTag("SuggestionUnitsFragment");
    // The rows may fill after open returns, so this polls listed() instead of checking once.
    StoreTestUtil.await(() -> listed(seeAll).contains(unit));
  }

  /**
   * Collects the unit identifier of each SuggestionRegularRow, in row order, skipping rows of any
   * other type; it reads the fragment's rows field directly.
   */
  private static List<String> listed(SuggestionUnitsFragment seeAll) {
    List<String> units = new ArrayList<>();
    for (SuggestionListViewRow row : seeAll.rows) {
      if (row instanceof SuggestionRegularRow) {
        SyncXPlatSuggestionDisplayUnit card = ((SuggestionRegularRow) row).getCard();
        units.add(card.getSuggestionUnit().getIdentifier());
      }
    }
    return units;
  }
}
