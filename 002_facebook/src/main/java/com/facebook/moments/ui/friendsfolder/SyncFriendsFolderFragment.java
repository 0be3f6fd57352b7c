/*
 * Shows a list of people folders, each row holding that person's photos and local assets, and
 * opens the gallery when a thumbnail is tapped. On resume, and after each finished sync,
 * refreshData submits DataRefresher through sentinelExecutor; it runs PeopleFolderAsyncFetchTask,
 * which loads every folder but only the first five people's assets. Applying those results fills
 * peopleFolders and assetsByUuid, refreshes the adapter, starts SecondaryDataRefresher for anyone
 * past the fifth and completes initialFetchFuture. transitionIn waits on that future before
 * animating in from search, and onPause removes the listener and cancels both refreshers and the
 * future.
 */
package com.facebook.moments.ui.friendsfolder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.AsyncCallable;
import com.facebook.moments.common.AsyncFetchExecutor;
import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.common.FutureUtil;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotosAndLocalAssets;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.base.DefaultSyncPhotoThumbnailViewActionListener;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncFriendsFolderFragment extends FbFragment
    implements FragmentWithDebugInfo, SyncGalleryLauncher, TransitionableFragment {
  private static final String TAG = SyncFriendsFolderFragment.class.getSimpleName();

  /**
   * These injected fields are set by __injectMembers through injectFragment in onFragmentCreate,
   * so none of them may be used before that call.
   */
  @Inject Context context;
  @Inject SyncDataManager dataManager;
  @Inject TransitionManager transitionManager;
  @Inject TransitionAnimator transitionAnimator;
  @Inject AsyncFetchExecutor asyncFetchExecutor;
  @Inject @ForUiThread ExecutorService uiExecutor;

  private SyncTitleBar titleBar;
  private ViewGroup container;
  private BetterListView listView;
  private EmptyView emptyView;
  /**
   * The adapter holds no data of its own; it reads peopleFolders and assetsByUuid directly, so any
   * change to either needs notifyDataSetChanged.
   */
  SyncFriendsFolderFragment.FriendsFolderListViewAdapter adapter;

  // data
  private SimpleSyncDataManagerListener dataListener;
  SyncFriendsFolderFragment.ThumbnailActionListener thumbnailActionListener;
  AsyncFetchTask peopleFolderFetchTask;
  AsyncFetchTask folderAssetsFetchTask;
  private AsyncCallable dataRefresher;
  AsyncCallable secondaryDataRefresher;
  /**
   * One future per fragment instance: it is set when the first people-folder result is applied,
   * transitionIn waits on it, and onPause cancels it.
   */
  SettableFuture<Void> initialFetchFuture;
  /**
   * Replaced as a whole on each people-folder fetch; the adapter's row count comes from it.
   */
  ImmutableList<SyncXPlatPeopleFolder> peopleFolders;
  /**
   * Keyed by user uuid and only ever added to with putAll, so entries from earlier fetches stay
   * until overwritten.
   */
  Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid;
  /**
   * Both refreshers are submitted and cancelled through this one wrapper around uiExecutor.
   */
  SentinelExecutor sentinelExecutor;

  /**
   * Builds a fresh fragment and pushes it with target tag "SyncFriendsFolder", which the gallery
   * launch below also uses as its origin tag.
   */
  public static void show(TransitionManager transitionManager, String originFragmentTag) {
    SyncFriendsFolderFragment fragment = new SyncFriendsFolderFragment();
    fragment.pushTransition(transitionManager, originFragmentTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    injectFragment(this);

    adapter = new SyncFriendsFolderFragment.FriendsFolderListViewAdapter();
    // Starts empty rather than null, so getCount returns 0 and the empty view shows until the
    // first fetch lands.
    peopleFolders = ImmutableList.of();
    assetsByUuid = Maps.newHashMap();
    thumbnailActionListener = new SyncFriendsFolderFragment.ThumbnailActionListener(this);
    dataListener =
        new SimpleSyncDataManagerListener() {
          @Override
          public final void onSyncFinished() {
            SyncFriendsFolderFragment.this.refreshData();
          }
        };
    sentinelExecutor = new SentinelExecutor(uiExecutor);
    dataRefresher = new SyncFriendsFolderFragment.DataRefresher();
    secondaryDataRefresher = new SyncFriendsFolderFragment.SecondaryDataRefresher();
    peopleFolderFetchTask = new SyncFriendsFolderFragment.PeopleFolderAsyncFetchTask();
    folderAssetsFetchTask = new SyncFriendsFolderFragment.FolderAssetsAsyncFetchTask();
    initialFetchFuture = SettableFuture.create();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.friends_folder_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    container = (ViewGroup) findViewById(view, R.id.friends_folder_fragment_container);
    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);

    // The animator needs this container before transitionIn or transitionOut can prepare or run an
    // animation.
    transitionAnimator.setContainer(container);

    listView = (BetterListView) findViewById(view, R.id.list_view);
    listView.setAdapter(adapter);

    // Set up empty view
    emptyView = (EmptyView) findViewById(view, R.id.list_empty_view);
    emptyView.setImageResource(R.drawable.empty_friends);
    emptyView.setTextResource(R.string.friends_folder_list_empty_header);
    // The list shows this view whenever the adapter count is 0, both before the first fetch and
    // when there are no folders.
    listView.setEmptyView(emptyView);

    // Initialize title bar
    setUpTitleBar();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Refreshing here means every resume reloads, while the listener below covers syncs that
    // finish while the fragment is visible.
    refreshData();

    // data
    dataManager.addListener(dataListener);
  }

  @Override
  public void onPause() {
    super.onPause();

    dataManager.removeListener(dataListener);
    // Cancelling the pending refreshers and the initial future keeps results from being applied
    // while paused; a cancelled initialFetchFuture still triggers transitionIn's onFailure branch.
    sentinelExecutor.cancelTask(dataRefresher);
    sentinelExecutor.cancelTask(secondaryDataRefresher);
    FutureUtil.cancel(initialFetchFuture);
  }

  final void refreshData() {
    // Reached from onResume and from the sync listener; each call runs the people-folder fetch
    // again.
    sentinelExecutor.submitAsync(dataRefresher);
  }

  // data

  private class InitialFetchResults {
    /**
     * Carries the fetch step's folder list and partial asset map to onFetched as one object.
     */
    final ImmutableList<SyncXPlatPeopleFolder> people;
    final Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid;

    public InitialFetchResults(
        ImmutableList<SyncXPlatPeopleFolder> people,
        Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid) {
      this.people = people;
      this.assetsByUuid = assetsByUuid;
    }
  }

  /**
   * First stage of loading: all folders plus assets for a capped number of people, so the list can
   * appear quickly.
   */
  private class PeopleFolderAsyncFetchTask implements AsyncFetchTask {

    // Number of people whose assets are loaded by the initial fetch; the rest are loaded afterwards
    private static final int MAX_NUMBER_FOR_INITIAL_FETCH = 5;

    @Override
    public Object fetch() {
      return loadInitialResults();
    }

    /**
     * Loads assets for the first min(5, size) people only: with 8 folders, indexes 0 to 4 get
     * assets and 5 to 7 wait for the secondary fetch; with 3 folders all three are loaded.
     */
    private SyncFriendsFolderFragment.InitialFetchResults loadInitialResults() {
      ImmutableList<SyncXPlatPeopleFolder> people = dataManager.peopleFolders();
      Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid = Maps.newHashMap();
      for (int i = 0; i < Math.min(MAX_NUMBER_FOR_INITIAL_FETCH, people.size()); i++) {
        String uuid = people.get(i).getUser().getUuid();
        assetsByUuid.put(uuid, dataManager.photosAndLocalAssetsOfPerson(uuid));
      }
      return new InitialFetchResults(people, assetsByUuid);
    }

    @Override
    public ListenableFuture onFetched(@Nullable Object results) {
      return applyInitialResults((SyncFriendsFolderFragment.InitialFetchResults) results);
    }

    private ListenableFuture applyInitialResults(
        @Nullable SyncFriendsFolderFragment.InitialFetchResults results) {
      // A null result or list is treated as no folders, which leaves the adapter at count 0 and
      // shows the empty view.
      peopleFolders = (results == null || results.people == null) ? ImmutableList.of() : results.people;
      if (results != null && results.assetsByUuid != null) {
        // Merged rather than replaced, so assets already fetched for people past the fifth remain
        // visible until the secondary fetch overwrites them.
        assetsByUuid.putAll(results.assetsByUuid);
      }

      adapter.notifyDataSetChanged();

      // Only needed when some people were skipped: with exactly 5 folders nothing more is fetched,
      // with 6 the secondary pass loads index 5.
      if (peopleFolders.size() > MAX_NUMBER_FOR_INITIAL_FETCH) {
        sentinelExecutor.submitAsync(secondaryDataRefresher);
      }

      // Set after the adapter has been told about the new data, so a waiting transition animates
      // in over a filled list; this happens even when the results were null.
      initialFetchFuture.set(null);
      return Futures.immediateFuture((Object) null);
    }
  }

  /**
   * Second stage: loads assets for the people the first stage skipped, from index 5 on.
   */
  private class FolderAssetsAsyncFetchTask implements AsyncFetchTask {

    @Override
    public Object fetch() {
      return loadFolderAssets();
    }

    private Map<String, SyncXPlatPhotosAndLocalAssets> loadFolderAssets() {
      // Works on a copy of the current folder list, so the loop uses one fixed list even if
      // peopleFolders is replaced while it runs.
      ImmutableList<SyncXPlatPeopleFolder> people =
          peopleFolders == null
              ? ImmutableList.<SyncXPlatPeopleFolder>of()
              : ImmutableList.copyOf(peopleFolders);

      Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid = Maps.newHashMap();
      // Begins where the initial fetch stopped; with 5 or fewer folders the loop never runs and an
      // empty map is returned.
      for (int i = PeopleFolderAsyncFetchTask.MAX_NUMBER_FOR_INITIAL_FETCH; i < people.size(); i++) {
        String uuid = people.get(i).getUser().getUuid();
        assetsByUuid.put(uuid, dataManager.photosAndLocalAssetsOfPerson(uuid));
      }
      return assetsByUuid;
    }

    @Override
    public ListenableFuture onFetched(@Nullable Object assets) {
      return applyFolderAssets((Map<String, SyncXPlatPhotosAndLocalAssets>) assets);
    }

    private ListenableFuture applyFolderAssets(
        @Nullable Map<String, SyncXPlatPhotosAndLocalAssets> assetsByUuid) {
      // A null map leaves state untouched and skips the adapter refresh.
      if (assetsByUuid != null) {
        SyncFriendsFolderFragment.this.assetsByUuid.putAll(assetsByUuid);
        adapter.notifyDataSetChanged();
      }
      return Futures.immediateFuture((Object) null);
    }
  }

  /**
   * Adapts the people-folder fetch to the AsyncCallable form that sentinelExecutor submits and
   * cancels.
   */
  private class DataRefresher implements AsyncCallable {

    @Override
    public ListenableFuture<?> call() {
      return fetchData();
    }

    private ListenableFuture<?> fetchData() {
      return asyncFetchExecutor.execute(peopleFolderFetchTask);
    }
  }

  /**
   * Same adapter for the secondary fetch; it is submitted only from applyInitialResults.
   */
  private class SecondaryDataRefresher implements AsyncCallable {

    @Override
    public ListenableFuture<?> call() {
      return fetchSecondaryData();
    }

    private ListenableFuture<?> fetchSecondaryData() {
      return asyncFetchExecutor.execute(folderAssetsFetchTask);
    }
  }

  // UI

  private void setUpTitleBar() {
    // Styles the bar with a white background, the app's primary color, a visible border and a back
    // icon.
    titleBar.setTitle(getString(R.string.friends_folder_title));
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setBorderVisible(true);
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
  }

  // TransitionableFragment

  @Override
  public final boolean transitionIn(
      @Nullable String originFragmentTag,
      TransitionableFragment.Type type,
      ChainableTransitionCallback onCompleteCallback) {
    // Only an arrival from "Search" is animated here and returns true; any other origin returns
    // false.
    if (Objects.equal(originFragmentTag, "Search")) {
      // Prepares the animation now but runs it only once initialFetchFuture completes, so the list
      // is populated when it becomes visible.
      transitionAnimator.prepareTransition();
      // Finish the transition once the initial data has been loaded
      Futures.addCallback(initialFetchFuture, new FutureCallback<Void>() {
        @Override
        public void onSuccess(@Nullable Void result) {
          finishTransition();
        }

        private void finishTransition() {
          transitionAnimator.animateIn(onCompleteCallback);
        }

        // Animating in on failure too, including cancellation from onPause, means the transition
        // always completes and onCompleteCallback is always passed on.
        @Override
        public void onFailure(Throwable throwable) {
          transitionAnimator.animateIn(onCompleteCallback);
        }
      }, uiExecutor);
      return true;
    }

    return false;
  }

  @Override
  public final boolean transitionOut(
      String originFragmentTag,
      TransitionableFragment.Type type,
      ChainableTransitionCallback onCompleteCallback) {
    // Mirrors transitionIn: only a return to "Search" is animated, and with no data to wait for it
    // starts immediately.
    if (Objects.equal(originFragmentTag, "Search")) {
      transitionAnimator.animateOut(onCompleteCallback);
      return true;
    }

    return false;
  }

  // Launch

  private void pushTransition(TransitionManager transitionManager, String originFragmentTag) {
    // A PUSH transition from the given source tag to "SyncFriendsFolder", carrying this fragment
    // as the one to show.
    Transition transition =
        Transition.newBuilder()
            .setType(Transition.Type.PUSH)
            .setSourceTag(originFragmentTag)
            .setTargetTag("SyncFriendsFolder")
            .setFragment(this)
            .build();
    transitionManager.transition(transition);
  }

  // SyncGalleryLauncher
  @Override
  public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
    // Collects gallery wrappers only for thumbnails in rows currently on screen, scanning
    // positions from first to last visible inclusive.
    List<SyncGalleryPhotoWrapper> wrappers = Lists.newArrayList();

    int last = listView.getLastVisiblePosition();
    int first = listView.getFirstVisiblePosition();

    for (int ix = first; ix <= last; ix++) {
      View view = listView.getViewFromIndex(ix);
      View photoRow = view.findViewById(R.id.friends_folder_photo_row);
      // Rows without a SyncPhotoRowView photo row have no thumbnails to offer and are skipped.
      if (photoRow == null || !(photoRow instanceof SyncPhotoRowView)) {
        continue;
      }
      ImmutableList<SyncPhotoThumbnailView> thumbnails =
          ((SyncPhotoRowView) photoRow).getBindedPhotoViews();
      if (thumbnails == null) {
        continue;
      }
      // Thumbnails with no bound photo are left out, so the result can be shorter than the number
      // of thumbnail views.
      for (SyncPhotoThumbnailView thumbnail : thumbnails) {
        if (thumbnail.getPhoto() != null) {
          wrappers.add(new SyncGalleryPhotoWrapper(thumbnail, thumbnail.getPhoto()));
        }
      }
    }

    return wrappers;
  }

  @Override
  public final Map<String, String> getDebugInfo() {
    return null;
  }

  /**
   * One row per people folder, with the row's position used as its id.
   */
  private class FriendsFolderListViewAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return peopleFolders.size();
    }

    @Override
    public Object getItem(int position) {
      return peopleFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled row when the list supplies one; otherwise it creates a new
      // FriendsFolderRowView.
      if (convertView == null) {
        convertView = new FriendsFolderRowView(getContext());
      }
      FriendsFolderRowView rowView = (FriendsFolderRowView) convertView;

      SyncXPlatPeopleFolder peopleFolder = (SyncXPlatPeopleFolder) getItem(position);
      SyncXPlatUser user = peopleFolder.getUser();

      // Uploaded photos go first, then local assets converted to photos; a person whose assets are
      // not loaded yet, such as one past the fifth before the secondary fetch finishes, gets an
      // empty list.
      ImmutableList.Builder<SyncXPlatPhoto> assetsBuilder = ImmutableList.builder();
      SyncXPlatPhotosAndLocalAssets assets = assetsByUuid.get(user.getUuid());
      if (assets != null) {
        if (assets.getPhotos() != null) {
          assetsBuilder.addAll(assets.getPhotos());
        }

        if (assets.getLocalAssets() != null) {
          for (SyncXPlatLocalAsset asset : assets.getLocalAssets()) {
            assetsBuilder.add(SyncXPlatModelFactories.toPhoto(asset));
          }
        }
      }

      ImmutableList<SyncXPlatPhoto> photos = assetsBuilder.build();
      // The count passed is the size of the merged list, so it includes converted local assets.
      rowView.bind(peopleFolder.getUser(), photos.size(), photos, thumbnailActionListener);

      return convertView;
    }
  }

  /**
   * Static with an explicit fragment reference, which it uses for the transition manager and as
   * the gallery launcher.
   */
  public static class ThumbnailActionListener extends DefaultSyncPhotoThumbnailViewActionListener {
    final SyncFriendsFolderFragment fragment;

    public ThumbnailActionListener(SyncFriendsFolderFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onPhotoClick(SyncPhotoRowElement view, View inView) {
      SyncXPlatPhoto photo = view.getPhoto();
      SyncPhotoGroup photoGroup = view.getPhotoGroup();

      ImmutableList<SyncXPlatPhoto> photos;
      // A thumbnail outside a group opens the gallery on that single photo; otherwise the whole
      // group is browsable, starting at the tapped photo.
      if (photoGroup == null) {
        photos = ImmutableList.of(photo);
      } else {
        photos = photoGroup.getPhotos();
      }
      // Passes this fragment as the launcher, so the gallery can call getPhotoWrappers to find the
      // visible thumbnails, with "SyncFriendsFolder" as the origin tag.
      SyncGalleryFragment.launch(
          photos,
          photo,
          inView,
          fragment.transitionManager,
          "SyncFriendsFolder",
          fragment,
          false);
    }
  }

  /**
   * Looks up each dependency from the injector bound to the given context and assigns it to the
   * matching field.
   */
  private static void __injectMembers(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncFriendsFolderFragment fragment = (SyncFriendsFolderFragment) object;
    fragment.context = injector.getInstance(Context.class);
    fragment.dataManager =
        com.facebook.moments.data.SyncDataManager.getInstance(injector);
    fragment.transitionManager =
        com.facebook.moments.ui.transition.TransitionManager.getInstance(injector);
    fragment.transitionAnimator =
        com.facebook.moments.ui.transition.TransitionAnimator.getInstance(injector);
    fragment.asyncFetchExecutor =
        com.facebook.moments.common.AsyncFetchExecutor.getInstance(injector);
    fragment.uiExecutor =
        com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider
            .getInstance(injector);
  }

  /**
   * Called from onFragmentCreate; it uses the fragment's own context to find the injector.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(T fragment) {
    __injectMembers(fragment, fragment.getContext());
  }
}
