/*
 * Caches snapshots of cloud photos, folder thumbs, notifications, feed stories and unsynced local
 * asset groups read from SyncDataManager, and tells listeners on the UI executor which kinds
 * changed. refresh() hands one shared DataRefresher to a SentinelExecutor on the background
 * executor, so refresher runs never overlap, and any number of refresh requests made during a run
 * collapse into a single extra run afterwards. The constructor subscribes to SyncDataManager so
 * every finished sync triggers refresh(). Cached fields are guarded by this object's monitor, and
 * the synchronized getters read them, building fresh collections for visible photos and local
 * groups.
 */
package com.facebook.moments.data;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.internal.Objects;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.CachedDataStoreListener.UpdateType;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds data instances that have been collected from SyncDataManager.
 */
@Singleton
@ThreadSafe
public class CachedDataStore {

  /**
   * Lazily created singleton; volatile so the double-checked locking in getInstance sees a fully
   * constructed store once the reference is non-null.
   */
  private static volatile CachedDataStore instance;

  static final String tag = CachedDataStore.class.getSimpleName();

  final SyncDataManager syncDataManager;
  /**
   * Copy-on-write, so dispatchUpdate iterates a snapshot and listeners may be added or removed
   * from any thread, even from inside onUpdate, without breaking the loop.
   */
  final CopyOnWriteArrayList<CachedDataStoreListener> listeners;
  final Clock clock;
  /**
   * Stays null until the first refresher run that finds the native store ready, because null never
   * equals a built collection and so that run always stores one.
   */
  @GuardedBy("this") SyncXPlatPhotoCollection cloudPhotos;
  @GuardedBy("this") ArrayList<ArrayList<SyncXPlatLocalAsset>> localPhotoGroups;
  @GuardedBy("this") ImmutableList<SyncXPlatFolderThumb> folderThumbs;
  @GuardedBy("this") ImmutableList<SyncXPlatNotification> notifications;
  @GuardedBy("this") ImmutableList<SyncXPlatNotification> feedStories;
  private final ExecutorService uiExecutor;
  private final SentinelExecutor sentinelExecutor;
  private final LocalAssetsScanner localAssetsScanner;
  private final DataRefresher dataRefresher;

  /**
   * Each data kind goes through the same steps: read from SyncDataManager, read the cached value
   * under the lock, compare outside it, and only if different store it and dispatch that kind's
   * update. Only this refresher writes the cached fields after construction, and the
   * SentinelExecutor keeps its runs from overlapping, so nothing changes a field between the read
   * and the write.
   */
  private class DataRefresher implements Runnable {

    @Override
    public void run() {
      if (!syncDataManager.isNativeStoreReady()) {
        // no-op if framework has not been initialized.
        return;
      }
      // Read once before any data, so every update dispatched by this run carries the same
      // sequence number.
      final int mutationSeq = syncDataManager.optimisticMutationSeq();
      ArrayList<SyncXPlatPhoto> photos = syncDataManager.sortedPhotos();
      SyncXPlatPhotoCollection.Builder builder = SyncXPlatPhotoCollection.newBuilder();
      builder.setPhotos(photos);
      if (!photos.isEmpty()) {
        // The end date comes from the first photo's date in seconds; an empty list leaves the end
        // date unset.
        builder.setEndDate(SyncModelUtils.dateFromSeconds(photos.get(0).getDate()));
      }
      SyncXPlatPhotoCollection photoCollection = builder.build();
      SyncXPlatPhotoCollection oldCloudPhotos;
      boolean didCloudPhotosChange;
      synchronized (CachedDataStore.this) {
        oldCloudPhotos = cloudPhotos;
      }
      didCloudPhotosChange = !Objects.equal(oldCloudPhotos, photoCollection);
      if (didCloudPhotosChange) {
        synchronized (CachedDataStore.this) {
          cloudPhotos = photoCollection;
        }
        dispatchUpdate(UpdateType.CLOUD_PHOTOS, mutationSeq);
      }

      ArrayList<SyncXPlatFolderThumb> folderThumbs = syncDataManager.folderThumbs();
      ImmutableList<SyncXPlatFolderThumb> oldFolderThumbs;
      boolean didFolderThumbsChange;
      synchronized (CachedDataStore.this) {
        oldFolderThumbs = CachedDataStore.this.folderThumbs;
      }
      // List.equals compares elements in order whatever the list class, so an unchanged ArrayList
      // equals the cached ImmutableList; on the first run an empty result equals the initial empty
      // list and no FOLDERS update is sent.
      didFolderThumbsChange = !Objects.equal(oldFolderThumbs, folderThumbs);
      if (didFolderThumbsChange) {
        synchronized (CachedDataStore.this) {
          // Copied into an immutable list, so the getter can return it directly and callers cannot
          // alter the cache.
          CachedDataStore.this.folderThumbs = ImmutableList.copyOf(folderThumbs);
        }
        dispatchUpdate(UpdateType.FOLDERS, mutationSeq);
      }

      ArrayList<SyncXPlatNotification> notifications = syncDataManager.notifications();
      ImmutableList<SyncXPlatNotification> oldNotifications;
      boolean didNotificationsChange;
      synchronized (CachedDataStore.this) {
        oldNotifications = CachedDataStore.this.notifications;
      }
      didNotificationsChange = !Objects.equal(oldNotifications, notifications);
      if (didNotificationsChange) {
        synchronized (CachedDataStore.this) {
          CachedDataStore.this.notifications = ImmutableList.copyOf(notifications);
        }
        dispatchUpdate(UpdateType.NOTIFICATIONS, mutationSeq);
      }

      ArrayList<SyncXPlatNotification> feedStories = syncDataManager.feedStories();
      ImmutableList<SyncXPlatNotification> oldFeedStories;
      boolean didFeedStoriesChange;
      synchronized (CachedDataStore.this) {
        oldFeedStories = CachedDataStore.this.feedStories;
      }
      didFeedStoriesChange = !Objects.equal(oldFeedStories, feedStories);
      if (didFeedStoriesChange) {
        synchronized (CachedDataStore.this) {
          CachedDataStore.this.feedStories = ImmutableList.copyOf(feedStories);
        }
        dispatchUpdate(UpdateType.FEED_STORIES, mutationSeq);
      }

      ArrayList<ArrayList<SyncXPlatLocalAsset>> groups =
        syncDataManager.unsyncedLocalAssetGroups();
      ArrayList<ArrayList<SyncXPlatLocalAsset>> oldPhotoGroups;
      boolean didPhotoGroupsChange;
      synchronized (CachedDataStore.this) {
        oldPhotoGroups = CachedDataStore.this.localPhotoGroups;
      }
      didPhotoGroupsChange = !Objects.equal(oldPhotoGroups, groups);
      if (didPhotoGroupsChange) {
        synchronized (CachedDataStore.this) {
          // Stored as returned; getLocalPhotoGroups never hands this list out, it converts each
          // group into a new collection.
          CachedDataStore.this.localPhotoGroups = groups;
        }
        dispatchUpdate(UpdateType.LOCAL_PHOTO_GROUPS, mutationSeq);
      }
      // Sent after every run that passed the readiness check, even when nothing changed, marking
      // the end of the pass for listeners.
      dispatchUpdate(UpdateType.FINISH_CACHED_DATA_UPDATE, mutationSeq);
    }
  }

  private static CachedDataStore createInstance(InjectorLike injector) {
    return new CachedDataStore(
      ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
      ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
      SyncDataManager.getInstance(injector),
      SystemClockMethodAutoProvider.getInstance(injector),
      LocalAssetsScanner.getInstance(injector));
  }

  /**
   * Returns null when no instance exists yet and the injector is null. Construction runs inside
   * the singleton scope, and both the scope stack and the saved ScopeSet state are restored on
   * success and when construction throws, with the throwable rethrown.
   */
  public static CachedDataStore getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (CachedDataStore.class) {
        if (instance == null && injectorLike != null) {

          ScopeSet scopes = ScopeSet.get();
          byte h = scopes.save();
          try {
            InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class)
              .enterScope();

            try {
              instance = createInstance(injectorLike.getApplicationInjector());
            } catch (final Throwable throwable) {
              SingletonScope.exitScope(stack);
              throw throwable;
            }
            SingletonScope.exitScope(stack);
          } catch (final Throwable throwable) {
            scopes.restoreState(h);
            throw throwable;
          }
          scopes.restoreState(h);
        }
      }
    }
    return instance;
  }

  @Inject
  public CachedDataStore(
    @ForUiThread ExecutorService uiExecutor,
    @BackgroundExecutorService ExecutorService backgroundExecutor,
    SyncDataManager syncDataManager,
    Clock clock,
    LocalAssetsScanner localAssetsScanner) {
    this.uiExecutor = uiExecutor;
    // The SentinelExecutor keys its running and pending runs by the submitted object itself.
    this.sentinelExecutor = new SentinelExecutor(backgroundExecutor);
    this.syncDataManager = syncDataManager;
    this.clock = clock;
    this.localAssetsScanner = localAssetsScanner;
    listeners = new CopyOnWriteArrayList<CachedDataStoreListener>();
    // Must stay a single instance: because the SentinelExecutor keys by object, a new refresher
    // per refresh() would not be serialized or coalesced.
    dataRefresher = new DataRefresher();
    localPhotoGroups = Lists.newArrayList();
    folderThumbs = ImmutableList.of();
    notifications = ImmutableList.of();
    feedStories = ImmutableList.of();
    syncDataManager.addListener(
      new SimpleSyncDataManagerListener() {
        @Override
        public void onSyncFinished() {
          refresh();
        }
      }
    );
  }

  /**
   * Fetch new data asynchronously and notify listeners when any data has been updated.
   */
  public final void refresh() {
    // If a run is in progress, this queues at most one more run after it; further calls during
    // that run add nothing.
    sentinelExecutor.execute(dataRefresher);
  }

  public final void addListener(CachedDataStoreListener listener) {
    listeners.add(listener);
  }

  public final void removeListener(CachedDataStoreListener listener) {
    listeners.remove(listener);
  }

  /**
   * Posts one task per update to the UI executor, so listeners run there rather than on the
   * refresher's thread.
   */
  public final void dispatchUpdate(final UpdateType dataType, final int mutationSeq) {
    uiExecutor.execute(
      new Runnable() {
        @Override
        public void run() {
          for (CachedDataStoreListener listener : listeners) {
            listener.onUpdate(dataType, mutationSeq);
          }
        }
      });
  }

  /**
   * Returns the latest cloud photos in cache.
   */
  public final synchronized SyncXPlatPhotoCollection getCloudPhotos() {
    return cloudPhotos;
  }

  /**
   * Returns a copy of the latest cloud photos in cache, without the photos that the local assets
   * scanner has matched.
   */
  public final synchronized SyncXPlatPhotoCollection getVisiblePhotos() {
    ImmutableList.Builder<SyncXPlatPhoto> builder = ImmutableList.builder();
    // Before the first refresh has set cloudPhotos, which starts out null, an empty collection is
    // returned.
    if (cloudPhotos == null) {
      return SyncXPlatPhotoCollection.newBuilder().setPhotos(builder.build()).build();
    }
    for (SyncXPlatPhoto photo : cloudPhotos.getPhotos()) {
      // Filters out photos the local assets scanner has matched, checked afresh on every call.
      if (!localAssetsScanner.isPhotoScanned(photo)) {
        builder.add(photo);
      }
    }

    // The builder starts from the cached collection, so only the photo list is replaced.
    return SyncXPlatPhotoCollection.newBuilder(cloudPhotos).setPhotos(builder.build()).build();
  }

  /**
   * Returns the latest local photo groups in cache as photo collections.
   */
  public final synchronized ImmutableList<SyncXPlatPhotoCollection> getLocalPhotoGroups() {
    ImmutableList.Builder<SyncXPlatPhotoCollection> builder = ImmutableList.builder();
    // A new photo collection is built for every group on each call.
    for (ArrayList<SyncXPlatLocalAsset> photogroup : localPhotoGroups) {
      builder.add(SyncXPlatModelFactories.createPhotoCollection(photogroup));
    }

    return builder.build();
  }

  /**
   * Returns the latest folder thumbs in cache.
   */
  public final synchronized ImmutableList<SyncXPlatFolderThumb> getFolderThumbs() {
    return folderThumbs;
  }

  /**
   * Returns the latest notifications in cache.
   */
  public final synchronized ImmutableList<SyncXPlatNotification> getNotifications() {
    return notifications;
  }

  /**
   * Returns the latest feed stories in cache.
   */
  public final synchronized ImmutableList<SyncXPlatNotification> getFeedStories() {
    return feedStories;
  }
}
