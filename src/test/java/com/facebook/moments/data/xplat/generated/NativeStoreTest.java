/*
 * Checks the native store as the app reaches it, by building local photo assets, handing them to
 * the store and reading back folders, photo lists and suggestions. Before each test the native
 * libraries are loaded and then the store instance is requested through an injector built on the
 * Robolectric application. The first test creates a folder with one asset, adds a second, and
 * reads the folder's thumbnail and photos. The second registers two assets by identifier and reads
 * all sorted photos and event suggestions. Small helpers build assets, mutable lists and the list
 * of local identifiers.
 */
package com.facebook.moments.data.xplat.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.inject.FbInjector;
import com.facebook.moments.data.xplat.Prerequisites;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native store (its stand-in library) as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class NativeStoreTest {
  private NativeStore store;

  @Before
  public void openStore() {
    // The libraries are loaded before getInstance is called, and this runs before every test.
    Prerequisites.loadNativeLibraries();
    store = NativeStore.getInstance(
        FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void createdFolderWithAddedPhotosIsListedWithItsPhotos() {
    SyncXPlatLocalAsset first = asset("11", 1_000);
    SyncXPlatLocalAsset second = asset("12", 2_000);
    // The folder starts with the first asset only, titled "Trip"; its UUID is kept to address it
    // in the calls that follow.
    String folder = store.createFolder("", list(), list(), list(first), "Trip").getFolderUUID();
    // The second asset goes into the folder that already exists, not into a new one.
    store.addPhotosToFolder(list(), list(second), folder, new HashSet<>());

    SyncXPlatFolderThumb thumb =
        store.genFolderThumbs(false, new HashSet<>(Arrays.asList(folder))).get(0);
    assertEquals("Trip", thumb.getFolder().getTitle());
    // The asset dated 2_000 s is expected before the one dated 1_000 s, so photos of a folder come
    // later date first.
    assertEquals(Arrays.asList(second.getAssetIdentifier(), first.getAssetIdentifier()),
        localIds(store.genPhotosOfFolder(folder)));
  }

  @Test
  public void localPhotosNotSharedAreAmongAllPhotosAndSuggested() {
    SyncXPlatLocalAsset first = asset("21", 5_000);
    // The two assets are 60 seconds apart, and the test expects them to form one suggestion.
    SyncXPlatLocalAsset second = asset("22", 5_060);
    HashMap<String, SyncXPlatLocalAsset> assets = new HashMap<>();
    assets.put(first.getAssetIdentifier(), first);
    assets.put(second.getAssetIdentifier(), second);
    store.setAssetByIdentifier(assets, 1.0);

    assertTrue(localIds(store.genSortedPhotos())
        .containsAll(Arrays.asList(first.getAssetIdentifier(), second.getAssetIdentifier())));
    List<SyncXPlatSuggestionUnit> suggestions = store.genSortedEventSuggestions();
    assertEquals(1, suggestions.size());
    // The suggestion holds both assets, with the later one (5_060 s) first.
    assertEquals(Arrays.asList(second, first), suggestions.get(0).getAssets());
  }

  /** A photo of the device as the scanner describes it, taken at the given second. */
  private static SyncXPlatLocalAsset asset(String id, long seconds) {
    Uri file = Uri.parse("file:///sdcard/DCIM/" + id + ".jpg");
    return SyncXPlatLocalAsset.newBuilder()
        .setAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(file, seconds * 1000, id))
        .setDate(seconds)
        .setWidth(640)
        .setHeight(480)
        .build();
  }

  @SafeVarargs
  private static <T> ArrayList<T> list(T... items) {
    // Copied into a new ArrayList, so the result can grow, unlike the fixed-size view from
    // Arrays.asList.
    return new ArrayList<>(Arrays.asList(items));
  }

  /**
   * Keeps the order of the photos, so tests can compare the order and not just the contents.
   */
  private static List<String> localIds(List<SyncXPlatPhoto> photos) {
    List<String> ids = new ArrayList<>();
    for (SyncXPlatPhoto photo : photos) {
      ids.add(photo.getLocalAssetIdentifier());
    }
    return ids;
  }
}
