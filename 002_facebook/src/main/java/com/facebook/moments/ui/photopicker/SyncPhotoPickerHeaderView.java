/*
 * Builds the header for one photo-picker section: the title shows the bound group's end date, and
 * the subtitle lists the distinct place names where its photos were taken. Binding a different
 * group resets the title, hides the subtitle, and starts a location lookup. The lookup shows
 * cached addresses at once, then starts a fetch whose callback runs on the UI executor. Results
 * apply only if the view still holds the group captured when the lookup began. The injected
 * helpers are set in initView, and every binding path depends on them.
 */
package com.facebook.moments.ui.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.geocoder.GeocodingStore;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.listview.SyncSelectablePhotosListHeaderView;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.resources.ui.FbTextView;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Header (containing title) for a section in selectable photos list.
 */
public class SyncPhotoPickerHeaderView extends SyncSelectablePhotosListHeaderView {
  static final String TAG = SyncPhotoPickerHeaderView.class.getSimpleName();

  /**
   * Filled in by injectDependencies during initView. The title and location code dereferences
   * these fields, so they must be set before any group is bound.
   */
  @Inject TextUtil textUtil;
  @Inject GeocodingStore geocodingStore;
  @Inject @ForUiThread Executor uiExecutor;

  /**
   * Found by id in initView and null before that, so binding must not happen earlier.
   */
  private FbTextView titleView;
  private FbTextView subtitleView;

  /**
   * Holds the most recent address fetch so that a new lookup can cancel it. It is not cleared when
   * the fetch completes.
   */
  @Nullable
  private ListenableFuture<List<String>> pendingLocationsFuture;

  public SyncPhotoPickerHeaderView(Context context) {
    super(context);
  }

  @Override
  public final void onTitleContainerReady(ViewGroup titleContainer) {
    // With attachToRoot true, the inflated title layout is added straight into the container that
    // the superclass supplies.
    LayoutInflater.from(getContext()).inflate(
        R.layout.sync_photo_picker_header_title, titleContainer, true);
    setBackgroundResource(R.drawable.press_state_background);
  }

  @Override
  protected final void initView() {
    super.initView();

    injectDependencies(this);

    titleView = getView(R.id.title1);
    subtitleView = getView(R.id.title2);
  }

  @Override
  public final void bindPhotoGroup(@Nullable SyncPhotoGroup syncPhotoGroup) {
    // This is a reference check. Rebinding the same group object does nothing, while a different
    // group object with equal contents still triggers a full refresh and a new lookup.
    if (this.photoGroup != syncPhotoGroup) {
      super.bindPhotoGroup(syncPhotoGroup);

      updateSelectedState();
    }
  }

  private void updateSelectedState() {
    String title = null;

    if (photoGroup != null) {
      title = textUtil.formatDate(photoGroup.getEndDate());
      titleView.setText(title);
    }
    // A null group or an empty formatted date hides the title. The text is not cleared in that
    // case, only hidden.
    titleView.setVisibility(Strings.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
    registerSelectionListener();
  }

  /**
   * Hides the subtitle and starts looking up the places where the group's photos were taken.
   */
  private void registerSelectionListener() {
    // Hidden first so the previous group's places are not shown while the new lookup runs, and so
    // it stays hidden when there is nothing to look up.
    subtitleView.setVisibility(View.GONE);
    ImmutableList<SyncXPlatLocation> locationList = getLocationsToQuery();
    if (!locationList.isEmpty()) {
      queryLocations(locationList);
    }
  }

  private ImmutableList<SyncXPlatLocation> getLocationsToQuery() {
    // A null group or a group with no photos gives an empty list, so no lookup is started.
    if (photoGroup == null || photoGroup.getPhotos() == null || photoGroup.getPhotos().isEmpty()) {
      return ImmutableList.of();
    }
    ImmutableList<SyncXPlatPhoto> candidatePhotos = photoGroup.getPhotos();
    ImmutableList.Builder<SyncXPlatLocation> builder = ImmutableList.builder();
    for (SyncXPlatPhoto photo : candidatePhotos) {
      SyncXPlatLocation location = photo.getLocation();
      // A location counts when it is flagged as present and is not exactly (0, 0). For example,
      // latitude 0 with longitude 12 passes. Repeated locations are kept here and deduplicated
      // later by name.
      if (location != null && location.getHasLocation() &&
          (location.getLongitude() != 0 || location.getLatitude() != 0)) {
        builder.add(location);
      }
    }
    return builder.build();
  }

  private void queryLocations(ImmutableList<SyncXPlatLocation> locationList) {
    if (pendingLocationsFuture != null) {
      // Passing true allows interrupting a fetch for an earlier group that is still running.
      pendingLocationsFuture.cancel(true);
      pendingLocationsFuture = null;
    }
    // Captured so that showLocationNames can drop results arriving after the view has been rebound
    // to another group.
    final com.facebook.moments.model.SyncPhotoGroup group = this.photoGroup;
    // Try cached locations first.
    List<String> photoLocations = geocodingStore.getCachedAddresses(locationList);
    if (!photoLocations.isEmpty()) {
      // Cached names appear immediately. The fetch below still runs, and its result overwrites
      // this subtitle.
      showLocationNames(photoLocations, group);
    }

    // If we need to, fetch some more
    pendingLocationsFuture = geocodingStore.fetchAddresses(locationList);
    // Running on the UI executor keeps the view updates on the UI thread. A null result is
    // ignored.
    Futures.addCallback(pendingLocationsFuture, new FutureCallback<List<String>>() {
      @Override
      public void onSuccess(List<String> photoLocations) {
        deliverResult(photoLocations);
      }

      private void deliverResult(List<String> photoLocations) {
        if (photoLocations != null) {
          showLocationNames(photoLocations, group);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // Only logged, so the subtitle keeps whatever the cache produced, or stays hidden.
        BLog.error(TAG, "Geocoder didn't work for one or more photos.", t);
      }
    }, uiExecutor);
  }

  private void showLocationNames(List<String> photoLocations, SyncPhotoGroup group) {
    if (group == photoGroup) {
      // Convert to set to remove dupes. A place with no name (cached as "") is left out.
      final Set<String> citiesSet = Sets.newHashSet();
      for (String s : photoLocations) {
        if (!Strings.isNullOrEmpty(s)) {
          citiesSet.add(s);
        }
      }
      // HashSet iteration order is unspecified, so the order of places passed to the formatter is
      // not stable. An empty result hides the subtitle.
      String citiesStr = textUtil.formatCities(getResources(), citiesSet);
      subtitleView.setText(citiesStr);
      subtitleView.setVisibility(Strings.isNullOrEmpty(citiesStr) ? View.GONE : View.VISIBLE);
    }
  }

  /** Inject dependencies of the provided view. */
  private static <T extends View> void injectDependencies(final T view) {
    // Uses the view's own context to find its injector.
    injectDependencies(view, view.getContext());
  }

  /** Inject dependencies of the provided view with the given context. */
  private static void injectDependencies(final Object view, final Context context) {
    final FbInjector injector = FbInjector.get(context);
    // The cast ties this helper to this class, even though the signature accepts any object.
    final SyncPhotoPickerHeaderView thisView = (SyncPhotoPickerHeaderView) view;
    thisView.textUtil = TextUtil.getInstance(injector);
    thisView.geocodingStore = GeocodingStore.getInstance(injector);
    thisView.uiExecutor = ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
  }
}
