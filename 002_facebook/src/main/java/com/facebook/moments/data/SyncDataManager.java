/*
 * Wraps a native store in a Java API that the app uses to read and change synced photo, folder,
 * user and suggestion data. Almost every method first calls isNativeStoreReady, which starts the
 * store's initialization for the logged-in user when needed and reports whether it has finished.
 * Store callbacks and event-bus events come in through the constructor: an initialized store
 * triggers a sync, data changes and errors go out to registered listeners on the UI executor, and
 * a reconnect triggers another sync on the serial executor. Local-asset indexing and app-open
 * logging share the localAssetsSet flag and the assetsSetCompleteListener slot, so a DAU event
 * waits until the first asset set has been indexed.
 */
package com.facebook.moments.data;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SerialListeningExecutorService;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.event.FbEvent;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.api.MomentsHttpApiEvents;
import com.facebook.moments.common.RateLimitExecutor;
import com.facebook.moments.data.network.DataConnectionEvents;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.data.xplat.NativeStoreBridge;
import com.facebook.moments.data.xplat.generated.NativeStore;
import com.facebook.moments.logging.MomentsDAUEvent;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.SyncXPlatAppOpenReason;
import com.facebook.moments.model.xplat.SyncXPlatConnectivityType;
import com.facebook.moments.model.xplat.SyncXPlatPhotosPermissionStatus;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.SyncXPlatSyncSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatCreateFolderResponse;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatNetworkState;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotosAndLocalAssets;
import com.facebook.moments.model.xplat.generated.SyncXPlatSearchResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.facebook.moments.ui.settings.SettingsUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Process-wide instance, created lazily through getInstance. Every read method checks that the
 * native store is ready first and returns an empty list, zero or null when it is not. Mutating
 * methods instead fail with IllegalStateException through Preconditions.checkState.
 */
@Singleton
@ThreadSafe
public class SyncDataManager {
  /**
   * Log tag for the warnings written when logging or debug info is requested before the store is
   * ready.
   */
  static final String tag = SyncDataManager.class.getSimpleName();

  /**
   * Runs network-state updates one at a time, so a reconnect's state push and the sync that
   * follows it stay in order with other queued work.
   */
  final SerialListeningExecutorService serialExecutor;
  final NativeStore nativeStore;
  /**
   * Becomes true once, the first time an onSyncFinished callback sees the store's asset index time
   * at or past a setLocalAssets timestamp. It is read and written only while holding this object's
   * monitor.
   */
  @GuardedBy("this")
  boolean localAssetsSet;

  /**
   * Copy-on-write, so a listener may remove itself while a notification loop is running, as the
   * setLocalAssets listener does. Each loop sees the list as it was when the loop began.
   */
  final CopyOnWriteArrayList<SimpleSyncDataManagerListener> listeners =
    new CopyOnWriteArrayList<SimpleSyncDataManagerListener>();

  private final ExecutorService backgroundExecutor;
  private final ExecutorService uiExecutor;
  private final NativeStoreBridge nativeStoreBridge;
  private final Context context;
  private final Clock clock;
  private final AndroidThreadUtil threadUtil;
  private final Provider<User> loggedInUserProvider;
  private final MomentsEventBus eventBus;
  private final FbSharedPreferences prefs;

  /**
   * Bridge callbacks, registered once in the constructor, that turn store events into a sync and
   * listener notifications.
   */
  private final NativeStoreBridge.Listener nativeStoreListener;
  /**
   * Wraps synchronize so that trySyncRateLimited can ask for a sync without every request reaching
   * the store.
   */
  private final RateLimitExecutor rateLimitExecutor;
  private final DataConnectionEvents.ConnectionChangeEventSubscriber connectionChangeSubscriber;
  private final MomentsHttpApiEvents.InitFetchFailedEventSubscriber initFetchFailedSubscriber;

  /**
   * Starts as USER_TAP and is replaced by each onAppOpened call. Every folder-creation and
   * add-photos sync event is logged with the latest value.
   */
  private SyncXPlatAppOpenReason appOpenReason;

  /**
   * Single slot for a callback that runs when local assets first finish indexing. onAppOpened
   * fills it, and the callback clears it after logging.
   */
  LocalAssetsSetCompleteListener assetsSetCompleteListener;

  /**
   * Double-checked locking over the volatile instance. The unsynchronized read skips the lock once
   * the instance exists, and the second check under the class lock stops two threads from both
   * creating it. With a null injector and no instance yet, nothing is created and null is
   * returned.
   */
  public static SyncDataManager getInstance(@Nullable final InjectorLike inj) {
    if (instance == null) {
      synchronized (SyncDataManager.class) {
        if (instance == null && (inj != null)) {
          // The scope state is saved before entering the singleton scope and restored in the outer
          // finally, so the caller's scope is back in place even when construction throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.save();
          try {
            InjectorThreadStack tls =
                inj.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(inj.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(tls);
            }
          } finally {
            scopeSet.restoreState(previousScope);
          }
        }
      }
    }
    return instance;
  }

  private static volatile SyncDataManager instance = null;

  /**
   * Resolves each constructor dependency from the application injector, in the constructor's
   * parameter order.
   */
  private static SyncDataManager createInstance(final InjectorLike $injector) {
    return new SyncDataManager(
      ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance($injector),
      DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance($injector),
      ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance($injector),
      ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance($injector),
      NativeStoreBridge.getInstance($injector),
      NativeStore.getInstance($injector),
      $injector.getApplicationInjector().getInstance(Context.class),
      SystemClockMethodAutoProvider.getInstance($injector),
      DefaultAndroidThreadUtil.getInstance($injector),
      User_LoggedInUserMethodAutoProvider.getProvider($injector),
      MomentsEventBus.getInstance($injector),
      FbSharedPreferencesImpl.getInstance($injector)
    );
  }

  /**
   * Besides storing its dependencies, the constructor wires all inbound events. It registers with
   * the native bridge and subscribes to connection-change and init-fetch-failure events, so a new
   * instance receives callbacks before the constructor returns. The scheduled executor is used
   * only by the rate limiter and is not kept as a field.
   */
  @Inject
  public SyncDataManager(
      @BackgroundExecutorService ExecutorService backgroundExecutor,
      @DefaultExecutorService SerialListeningExecutorService serialExecutor,
      @ForUiThread ExecutorService uiExecutor,
      @SingleThreadedExecutorService ScheduledExecutorService executor,
      NativeStoreBridge nativeStoreBridge,
      NativeStore nativeStore,
      @NeedsApplicationInjector Context context,
      Clock clock,
      AndroidThreadUtil threadUtil,
      @LoggedInUser Provider<User> loggedInUserProvider,
      MomentsEventBus eventBus,
      FbSharedPreferences prefs) {
    this.backgroundExecutor = backgroundExecutor;
    this.serialExecutor = serialExecutor;
    this.uiExecutor = uiExecutor;
    this.nativeStoreBridge = nativeStoreBridge;
    this.nativeStore = nativeStore;
    this.context = context;
    this.clock = clock;
    this.threadUtil = threadUtil;
    this.loggedInUserProvider = loggedInUserProvider;
    this.eventBus = eventBus;
    this.prefs = prefs;
    // Each permitted run calls synchronize on the single-threaded scheduled executor. The numeric
    // limits are passed straight to RateLimitExecutor.
    this.rateLimitExecutor = new RateLimitExecutor(executor, 0.1, 5, clock, new Runnable() {
      @Override
      public void run() {
        synchronize();
      }
    });
    nativeStoreListener = new NativeStoreBridge.Listener() {
      @Override
      public final void onInitialized() {
        // The sync is requested before listeners hear about initialization, so their reaction runs
        // with a sync already under way.
        synchronize();
        notifyListenersOnInitialized();
      }

      @Override
      public final void onDataChanged() {
        notifyListenersOnStoreStateChange();
      }

      @Override
      public final void onBadgeChanged() {
        notifyListenersOnStoreError();
      }
    };
    addStoreListener();
    connectionChangeSubscriber =
        new DataConnectionEvents.ConnectionChangeEventSubscriber() {
          public final void onEvent(final FbEvent event) {
            final DataConnectionEvents.ConnectionChangeEvent connectionEvent =
                (DataConnectionEvents.ConnectionChangeEvent) event;
            // The handler only decodes the event; the store call is moved onto the serial
            // executor.
            SyncDataManager.this.serialExecutor.execute(new Runnable() {
              @Override
              public void run() {
                // Events that arrive before the store is ready are dropped, not queued, though the
                // readiness check may itself start initialization.
                if (isNativeStoreReady()) {
                  SyncDataManager.this.nativeStore.onNetworkStateChange(
                      SyncXPlatNetworkState.newBuilder()
                          .setIsQualityKnown(connectionEvent.isQualityKnown())
                          .setQualityScore(connectionEvent.getQualityScore())
                          .build());
                  // Sync again once the connection comes back.
                  if (connectionEvent.getChangeType()
                      == DataConnectionEvents.ConnectionChangeType.RECONNECT) {
                    synchronize();
                  }
                }
              }
            });
          }
        };
    eventBus.register(connectionChangeSubscriber);
    initFetchFailedSubscriber =
        new MomentsHttpApiEvents.InitFetchFailedEventSubscriber() {
          public final void onEvent(final FbEvent event) {
            notifyListenersOnFetchFailed();
          }
        };
    eventBus.register(initFetchFailedSubscriber);
    // Default reason until onAppOpened reports one.
    appOpenReason = SyncXPlatAppOpenReason.USER_TAP;
  }

  /**
   * Passes a fixed 3 as the store's second query argument. Returns null when the store is not
   * ready but an empty list when the store returns null, so callers must handle both.
   */
  public final ImmutableList<SyncXPlatSearchResult> searchResults(final String searchText) {
    if (!isNativeStoreReady()) {
      return null;
    }
    final ArrayList<SyncXPlatSearchResult> results = nativeStore
        .genSearchResultsForQuery(searchText, 3);
    return results == null ? ImmutableList.<SyncXPlatSearchResult>of() : ImmutableList.copyOf(results);
  }

  public final double lastAssetIndexTime() {
    if (!isNativeStoreReady()) {
      return 0;
    }

    return nativeStore.genLastAssetIndexTime();
  }

  @Nullable
  public final SyncXPlatUser currentUser() {
    // Builds the logged-in user's uuid with the prefix from SyncModelUtils and looks it up the
    // same way as any other user.
    return userByUuid(SyncModelUtils.addFbPrefix(loggedInUserProvider.get().getFbId()));
  }

  @Nullable
  public final SyncXPlatUser userByUuid(final String uuid) {
    if (!isNativeStoreReady()) {
      return null;
    }

    // A one-element set is sent, and the result map is looked up by the same uuid. A uuid missing
    // from the map yields null.
    final Map<String, SyncXPlatUser> users = nativeStore.genOrFetchUserByUUIDs(Sets.newHashSet(uuid));
    return users != null ? users.get(uuid) : null;
  }

  @Nullable
  public final ImmutableList<SyncXPlatUser> usersByUuids(final ImmutableList<String> uuids) {
    if (!isNativeStoreReady()) {
      return null;
    }

    // Duplicate uuids collapse in the set. The result follows the map's value order, not the order
    // of the argument, and users missing from the map are left out.
    final Map<String, SyncXPlatUser> users = nativeStore.genOrFetchUserByUUIDs(Sets.newHashSet(uuids));
    return users != null ? ImmutableList.copyOf(users.values()) : null;
  }

  @Nullable
  public final SyncXPlatFolder folder(final String uuid) {
    return !isNativeStoreReady() ? null : nativeStore.genSingleFolder(uuid);
  }

  @Nullable
  public final ImmutableList<SyncXPlatPhoto> photosOfFolder(final String uuid) {
    if (!isNativeStoreReady()) {
      return null;
    }

    final List<SyncXPlatPhoto> returned = nativeStore.genPhotosOfFolder(uuid);
    return returned != null ? ImmutableList.copyOf(returned) : null;
  }

  @Nullable
  public final ImmutableList<SyncXPlatPhoto> photosOfPerson(final String uuid) {
    if (!isNativeStoreReady()) {
      return null;
    }

    // The true flag is passed to the store as is.
    final List<SyncXPlatPhoto> returned = nativeStore.genPhotosOfPerson(uuid, true);
    return returned != null ? ImmutableList.copyOf(returned) : null;
  }

  @Nullable
  public final SyncXPlatPhotosAndLocalAssets photosAndLocalAssetsOfPerson(final String uuid) {
    return !isNativeStoreReady()? null : nativeStore.genSearchPhotosAndLocalAssetsOfPerson(uuid);
  }

  /**
   * Returns an empty list rather than null both when the store is not ready and when it has no
   * messages. favoritesOfPhoto does the same.
   */
  public final ImmutableList<SyncXPlatMessage> messagesOfPhoto(final String uuid) {
    if (!isNativeStoreReady()) {
      return ImmutableList.of();
    }

    final ArrayList<SyncXPlatMessage> messages = nativeStore.genMessagesOfPhoto(uuid);
    return messages == null ? ImmutableList.<SyncXPlatMessage>of() : ImmutableList.copyOf(messages);
  }

  public final ImmutableList<SyncXPlatUser> favoritesOfPhoto(final String uuid) {
    if (!isNativeStoreReady()) {
      return ImmutableList.of();
    }

    final ArrayList<SyncXPlatUser> favorites = nativeStore.genFavoritesOfPhoto(uuid);
    return favorites == null ? ImmutableList.<SyncXPlatUser>of() : ImmutableList.copyOf(favorites);
  }

  @Nullable
  public final SyncXPlatPhotoViewerData photoViewerData(SyncXPlatPhotoIdentifier uuidsAndIndex) {
    return !isNativeStoreReady() ? null : nativeStore.genPhotoViewerData(uuidsAndIndex);
  }

  @Nullable
  public final SyncXPlatPhoto photo(final String uuid) {
    return !isNativeStoreReady() ? null : nativeStore.genSinglePhoto(uuid);
  }

  /**
   * Static: reads only the folder's memberships and needs no store, so it works before
   * initialization.
   */
  public static final ImmutableMap<String, SyncXPlatUser> memberMapOfFolder(
      final SyncXPlatFolder folder) {
    return MembershipUtil.getParticipantsByUuid(folder.getMemberships());
  }

  public final ImmutableList<SyncXPlatUser> friends() {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatUser>of() :
        ImmutableList.copyOf(nativeStore.genFriendsList());
  }

  /**
   * Friends come first and the current user is added last. When the user cannot be resolved, for
   * example before the store is ready, only friends are returned.
   */
  public final ImmutableList<SyncXPlatUser> friendsIncludingMe() {
    final ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.builder();
    builder.addAll(friends());
    SyncXPlatUser me = currentUser();
    return me == null ? builder.build() : builder.add(me).build();
  }

  /**
   * 86,400,000 is 24 × 60 × 60 × 1000, one day in milliseconds. It is subtracted from the clock's
   * current time to get the cut-off passed to the store.
   */
  public final ImmutableList<SyncXPlatUser> recentlyActiveFriends() {
    // Friends active within the last day.
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatUser>of() :
        ImmutableList.copyOf(nativeStore.genRecentSectionFriendsList(
            clock.now() - 86400000L));
  }

  /**
   * Must run off the UI thread, which assertOnNonUiThread checks. Matching is by prefix only:
   * filter "jo sm" keeps "John Doe" on "jo" and "Ann Smith" on "sm", but not "Bojo Ray". An empty
   * filter splits into one empty word, which every name starts with, so every user is kept. Input
   * order is preserved.
   */
  public final ImmutableList<SyncXPlatUser> filterUsersByName(
      final ImmutableList<SyncXPlatUser> users, final String filter) {
    threadUtil.assertOnNonUiThread();
    final ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.<SyncXPlatUser>builder();

    // A user matches when the first or last name starts with any word of the filter.
    final String[] words = filter.split("\\s+");
    // A user is added once, at the first word that matches. Locale.US lowercasing keeps matching
    // the same whatever the device locale. Null first or last names are not handled.
    for (final SyncXPlatUser user : users) {
      for (final String w : words) {
        final String word = w.toLowerCase(Locale.US);
        if (user.getFirstName().toLowerCase(Locale.US).startsWith(word) ||
            user.getLastName().toLowerCase(Locale.US).startsWith(word)) {
          builder.add(user);
          break;
        }
      }
    }
    return builder.build();
  }

  public final ImmutableList<SyncXPlatPhoto> favoritedPhotos() {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatPhoto>of() :
        ImmutableList.copyOf(nativeStore.genFavoritedPhotos());
  }

  public final ImmutableList<SyncXPlatPeopleFolder> peopleFolders() {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatPeopleFolder>of() :
        ImmutableList.copyOf(nativeStore.genPeopleFolders());
  }

  /**
   * Off the UI thread only, as asserted. The store returns the units already sorted.
   */
  public final ImmutableList<SyncXPlatSuggestionUnit> peopleSuggestions() {
    threadUtil.assertOnNonUiThread();
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatSuggestionUnit>of() :
        ImmutableList.copyOf(nativeStore.genSortedPeopleSuggestions());
  }

  public final ImmutableList<SyncXPlatSuggestionUnit> eventSuggestions() {
    threadUtil.assertOnNonUiThread();
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatSuggestionUnit>of() :
        ImmutableList.copyOf(nativeStore.genSortedEventSuggestions());
  }

  public final ImmutableList<SyncXPlatSuggestionUnit> suggestionsForFolder(String folderUuid) {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatSuggestionUnit>of() :
        ImmutableList.copyOf(nativeStore.genSuggestionsForFolder(folderUuid));
  }

  /**
   * A null query is sent as an empty string.
   */
  public final ImmutableList<SyncXPlatPhotoCluster>
      activityPhotoClustersForFolder(final String folderUUID, String query) {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatPhotoCluster>of() :
        ImmutableList.copyOf(nativeStore.genActivityPhotoClustersForFolder(
            folderUUID, Strings.nullToEmpty(query)));
  }

  public final ImmutableList<SyncXPlatUser> userSuggestionsForFolder(
      final String folderUuid, final boolean byPopularity) {
    return !isNativeStoreReady() ?
        ImmutableList.<SyncXPlatUser>of() :
        ImmutableList.copyOf(nativeStore.genUserSuggestionsForFolder(folderUuid, byPopularity));
  }

  /**
   * The configs are copied into an ArrayList for the store call. Returns null when the store is
   * not ready.
   */
  @Nullable
  public final SyncXPlatSuggestionStackState suggestionStackState(
      final List<SyncXPlatSuggestionCardConfig> configs,
      final SyncXPlatPhotosPermissionStatus status,
      final boolean shouldShowFacePile) {
    threadUtil.assertOnNonUiThread();
    return !isNativeStoreReady() ? null :
        nativeStore.genSuggestionStackState(Lists.newArrayList(configs), status, shouldShowFacePile);
  }

  /**
   * Each group of local assets from the store becomes one photo collection, in the store's group
   * order.
   */
  public final ImmutableList<SyncXPlatPhotoCollection> photoPickerGroupsForFolder(String folderUuid) {
    if (!isNativeStoreReady()) {
      return ImmutableList.of();
    }
    final List<ArrayList<SyncXPlatLocalAsset>> photoPickerGroups =
        nativeStore.genPhotoPickerGroupsForFolder(folderUuid);

    ImmutableList.Builder<SyncXPlatPhotoCollection> builder = ImmutableList.builder();
    for (ArrayList<SyncXPlatLocalAsset> assets: photoPickerGroups) {
      builder.add(SyncXPlatModelFactories.createPhotoCollection(assets));
    }
    return builder.build();
  }

  /**
   * Off the UI thread only. A null result from the store becomes an empty list.
   */
  public final ImmutableList<SyncXPlatPhoto> photosNeedingUpload() {
    threadUtil.assertOnNonUiThread();
    if (!isNativeStoreReady()) {
      return ImmutableList.of();
    }

    final ArrayList<SyncXPlatPhoto> photos = nativeStore.genPhotosNeedingUpload(true);
    return photos == null ?
        ImmutableList.<SyncXPlatPhoto>of() :
        ImmutableList.copyOf(photos);
  }

  public final SyncXPlatSuggestionUnit peopleSuggestionOfUser(String uuid) {
    return !isNativeStoreReady() ? null : nativeStore.genPeopleSuggestionOfUserUUID(uuid);
  }

  /**
   * Listeners are called on the UI executor. Adding the same listener twice makes it be called
   * twice.
   */
  public final void addListener(final SimpleSyncDataManagerListener listener) {
    listeners.add(listener);
  }

  public final void removeListener(final SimpleSyncDataManagerListener listener) {
    listeners.remove(listener);
  }

  /**
   * Called from the bridge's onInitialized after synchronize. The loop runs later on the UI
   * executor, over the listener list as it stands then.
   */
  final void notifyListenersOnInitialized() {
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (SimpleSyncDataManagerListener listener : listeners) {
          listener.onSyncFailed();
        }
      }
    });
  }

  /**
   * Triggered by the init-fetch-failed event subscriber. It hops to the UI executor before calling
   * listeners.
   */
  final void notifyListenersOnFetchFailed() {
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (SimpleSyncDataManagerListener listener : listeners) {
          listener.onSyncStarted();
        }
      }
    });
  }

  /**
   * Triggered by the bridge's onDataChanged. setLocalAssets relies on this callback path to detect
   * that its assets were indexed.
   */
  final void notifyListenersOnStoreStateChange() {
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (SimpleSyncDataManagerListener listener : listeners) {
          listener.onSyncFinished();
        }
      }
    });
  }

  /**
   * Triggered by the bridge's onBadgeChanged. Like the other notifiers, it posts to the UI
   * executor.
   */
  final void notifyListenersOnStoreError() {
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (SimpleSyncDataManagerListener listener : listeners) {
          listener.onSyncProgress();
        }
      }
    });
  }

  private void addStoreListener() {
    nativeStoreBridge.addListener(nativeStoreListener);
  }

  /**
   * Has side effects: while the bridge is uninitialized and a user is logged in, any call starts
   * initialization, so read methods also kick it off. With no logged-in user it returns false
   * without touching the bridge.
   */
  public final boolean isNativeStoreReady() {
    // Init NativeStore when it's uninitialized and we have a current user, otherwise do nothing.
    if (nativeStoreBridge.getInitState() == NativeStoreBridge.InitState.UNINITIALIZED) {
      if (loggedInUserProvider.get() == null) {
        return false;
      }
      final String rootPath = context.getFilesDir().getAbsolutePath().toString();
      final String db = SettingsUtil.getSyncSandbox(prefs);
      // An empty sandbox setting uses "moments_prod"; a sandbox of "dev" gives "moments_dev".
      final String dbName = Strings.isNullOrEmpty(db) ? "moments_prod" : "moments_" + db;
      final String extra = SettingsUtil.getSyncCachePrefix(prefs);
      final String partition = Strings.isNullOrEmpty(extra) ? "" : extra;
      final String uid = loggedInUserProvider.get().getFbId();
      final String uuid = SyncModelUtils.addFbPrefix(loggedInUserProvider.get().getFbId());
      // The store starts with an empty asset map, an empty set and 0.0. Local assets arrive later
      // through setLocalAssets.
      nativeStoreBridge.ensureInit(rootPath, uuid, uid, dbName, partition,
          Maps.<String, SyncXPlatLocalAsset>newHashMap(), Sets.<String>newHashSet(), 0.0);
    }
    // While initializing, try to set up the network state.
    if (nativeStoreBridge.getInitState() == NativeStoreBridge.InitState.INITIALIZING) {
      // The state is read again, so an initialization started just above can get its network state
      // set in the same call. True is returned only once the bridge reports INITIALIZED.
      nativeStoreBridge.maybeInitNetworkState();
    }
    return nativeStoreBridge.getInitState() == NativeStoreBridge.InitState.INITIALIZED;
  }

  /**
   * The fetch runs on the background executor, so this returns at once. It does nothing when the
   * store is not ready.
   */
  public final void ensureFriendsFetched() {
    if (isNativeStoreReady()) {
      backgroundExecutor.execute(new Runnable() {
        @Override
        public void run() {
          nativeStore.ensureFriendsFetched();
        }
      });
    }
  }

  public final void ensureMomentsFriendsFetched() {
    if (isNativeStoreReady()) {
      backgroundExecutor.execute(new Runnable() {
        @Override
        public void run() {
          nativeStore.ensureMomentsFriendsFetched();
        }
      });
    }
  }

  /**
   * Returns the store's result, or 0 when the store is not ready. It is called directly, by the
   * rate limiter, on store initialization and on reconnect.
   */
  public final int synchronize() {
    if (!isNativeStoreReady()) {
      return 0;
    }

    return nativeStore.synchronize();
  }

  /*
   * Runs a sync unless the rate limiter throttles the request.
   */
  public final void trySyncRateLimited() {
    // Each call asks the limiter for permission. When permission is granted, synchronize runs on
    // the single-threaded executor, not on the caller's thread.
    rateLimitExecutor.runIfPermitted();
  }

  /**
   * Returns 0 when the store is not ready, so callers comparing sequence numbers see no progress
   * until the store is up.
   */
  public final int finishedSynchronizeSeq() {
    return !isNativeStoreReady() ? 0 : nativeStore.genFinishedSynchronizeSeq();
  }

  public final int optimisticMutationSeq() {
    return !isNativeStoreReady() ? 0 : nativeStore.genOptimisticMutationSeq();
  }

  /**
   * The store's list is returned as is, not wrapped in an ImmutableList like the lists above. Only
   * the not-ready case builds a new empty list.
   */
  public final ArrayList<SyncXPlatPhoto> sortedPhotos() {
    if (!isNativeStoreReady()) {
      return Lists.newArrayList();
    }

    final ArrayList<SyncXPlatPhoto> photos = nativeStore.genSortedPhotos();
    return photos;
  }

  public final ArrayList<SyncXPlatFolderThumb> folderThumbs() {
    if (!isNativeStoreReady()) {
      return Lists.newArrayList();
    }

    // Passes false and an empty set as the store's two arguments.
    final ArrayList<SyncXPlatFolderThumb> thumbs =
        nativeStore.genFolderThumbs(false, new HashSet<String>());
    return thumbs;
  }

  public final ArrayList<SyncXPlatNotification> notifications() {
    if (!isNativeStoreReady()) {
      return Lists.newArrayList();
    }

    final ArrayList<SyncXPlatNotification> notifications = nativeStore.genNotifications();
    return notifications;
  }

  public final ArrayList<SyncXPlatNotification> feedStories() {
    if (!isNativeStoreReady()) {
      return Lists.newArrayList();
    }

    final ArrayList<SyncXPlatNotification> feedStories = nativeStore.genFeedStories();
    return feedStories;
  }

  /**
   * Returns the store's nested lists directly, or a new empty list when the store is not ready.
   */
  public final ArrayList<ArrayList<SyncXPlatLocalAsset>> unsyncedLocalAssetGroups() {
    return !isNativeStoreReady() ? Lists.<ArrayList<SyncXPlatLocalAsset>>newArrayList() :
        nativeStore.genUnsyncedLocalAssetGroups();
  }

  /**
   * Keeps photos that already have an object uuid, in input order. Together with
   * localAssetsOfPhotos this splits one photo list into cloud uuids and local assets: three photos
   * with two uuids give two cloud uuids and at most one local asset.
   */
  private static ArrayList<String> objectUuidsOfPhotos(final List<SyncXPlatPhoto> photos) {
    final ArrayList<String> uuids = Lists.newArrayList();
    for (SyncXPlatPhoto photo : photos) {
      if (!Strings.isNullOrEmpty(photo.getObjectUUID())) {
        uuids.add(photo.getObjectUUID());
      }
    }
    return uuids;
  }

  /**
   * Takes only photos without an object uuid and converts them. A photo whose conversion yields
   * null is dropped, so it appears in neither list.
   */
  private static ArrayList<SyncXPlatLocalAsset> localAssetsOfPhotos(
      final List<SyncXPlatPhoto> photos) {
    final ArrayList<SyncXPlatLocalAsset> assets = Lists.newArrayList();
    for (SyncXPlatPhoto photo : photos) {
      if (Strings.isNullOrEmpty(photo.getObjectUUID())) {
        final SyncXPlatLocalAsset asset = SyncXPlatModelFactories.toLocalAsset(photo);
        if (asset != null) {
          assets.add(asset);
        }
      }
    }
    return assets;
  }

  /**
   * Throws IllegalStateException when the store is not ready. A null title or cover becomes an
   * empty string. The sync event is logged after the store call and uses the folder uuid from the
   * response.
   */
  public final SyncXPlatCreateFolderResponse createFolder(
      final @Nullable String title,
      final List<String> members,
      final List<SyncXPlatPhoto> photos,
      final @Nullable String coverPhoto,
      final SyncActionSource source) {
    Preconditions.checkState(isNativeStoreReady());

    final ArrayList<String> cloudAssetUuids = objectUuidsOfPhotos(photos);
    final ArrayList<SyncXPlatLocalAsset> localAssets = localAssetsOfPhotos(photos);
    final SyncXPlatCreateFolderResponse ret =
        nativeStore.createFolder(
            Strings.nullToEmpty(coverPhoto),
            Lists.newArrayList(members),
            cloudAssetUuids,
            localAssets,
            Strings.nullToEmpty(title));

    // Logs with the full photo list, cloud and local photos together.
    logFolderCreated(members, photos, source, ret);

    return ret;
  }

  public final int updateFolderTitle(final String folderUuid, final String title) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.updateFolderTitle(folderUuid, title);
  }

  /**
   * The members are copied into an ArrayList because the store call takes that type.
   */
  public final int addFolderMembers(final List<String> members, final String folderUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.addFolderMembers(Lists.newArrayList(members), folderUuid);
  }

  public final int removeFolderMembers(final List<String> members, final String folderUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.removeFolderMembers(Lists.newArrayList(members), folderUuid);
  }

  public final int acceptInviteToFolder(final String folderUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.acceptInviteToFolder(folderUuid);
  }

  /**
   * A null invitees set is sent as an empty set. Logging happens after the store call and looks
   * the folder up again to get its member uuids.
   */
  public final int addPhotosToFolder(
      final List<SyncXPlatPhoto> photos,
      final String folderUuid,
      final @Nullable Set<String> invitees,
      final SyncActionSource source) {
    Preconditions.checkState(isNativeStoreReady());

    final ArrayList<String> cloudAssetUuids = objectUuidsOfPhotos(photos);
    final ArrayList<SyncXPlatLocalAsset> localAssets = localAssetsOfPhotos(photos);
    final int ret =
        nativeStore.addPhotosToFolder(
            cloudAssetUuids, localAssets, folderUuid, invitees == null ? Sets.<String>newHashSet() :
                Sets.newHashSet(invitees));

    logPhotosAddedToFolder(photos, folderUuid, source);

    return ret;
  }

  public final void unsyncPhotos(List<String> uuids) {
    Preconditions.checkState(isNativeStoreReady());
    nativeStore.unsyncPhotoUUIDs(Lists.newArrayList(uuids));
  }

  public final int blacklistAssets(Set<String> uuids) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.blacklistAssetIdentifiers(Sets.newHashSet(uuids));
  }

  public final int blacklistAssetsForFolder(Set<String> uuids, String folderUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.blacklistAssetIdentifiersForFolder(Sets.newHashSet(uuids), folderUuid);
  }

  public final int blacklistAssetsForPerson(Set<String> uuids, String personUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.blacklistAssetIdentifiersForPerson(Sets.newHashSet(uuids), personUuid);
  }

  /**
   * Collects the users' uuids into a set, so a user listed twice is sent once.
   */
  public final int blacklistUsersFromFolderSuggestion(List<SyncXPlatUser> users, String folderUuid) {
    Preconditions.checkState(isNativeStoreReady());
    final HashSet<String> userHashSet = Sets.newHashSet();
    for (SyncXPlatUser user : users) {
      userHashSet.add(user.getUuid());
    }
    return nativeStore.blacklistUserUUIDFromFolderUserPopupSuggestion(userHashSet, folderUuid);
  }

  /**
   * Throws IllegalStateException when the store is not ready. Assets are keyed by identifier, and
   * with duplicate identifiers the later asset wins.
   */
  public final void setLocalAssets(final List<SyncXPlatLocalAsset> assets) {
    Preconditions.checkState(isNativeStoreReady());
    final HashMap<String, SyncXPlatLocalAsset> assetMap = Maps.newHashMap();
    for (final SyncXPlatLocalAsset asset : assets) {
      assetMap.put(asset.getAssetIdentifier(), asset);
    }
    // Taken once and used both as the store's timestamp and as the threshold the listener compares
    // the index time against, so indexing done for this call counts as complete.
    final double now = clock.now();

    // The listener is registered before the store call so that a data change fired by the call is
    // not missed. Several calls before completion each add a listener. The check under the lock
    // lets only the first listener to see the new index time flip the flag and fire the callback;
    // the rest just remove themselves.
    synchronized (this) {
      if (!localAssetsSet) {
        // Marks the local assets as set once the store has indexed them.
        addListener(new SimpleSyncDataManagerListener() {
          @Override
          public final void onSyncFinished() {
            if (lastAssetIndexTime() >= now) {
              synchronized (SyncDataManager.this) {
                if (localAssetsSet) {
                  removeListener(this);
                  return;
                } else {
                  localAssetsSet = true;
                  removeListener(this);
                }
              }
              // Called outside the lock, so the callback can call setAssetsSetCompleteListener,
              // which takes the same lock.
              if (assetsSetCompleteListener != null) {
                assetsSetCompleteListener.onLocalAssetsSetComplete();
              }
            }
          }
        });
      }
    }

    nativeStore.setAssetByIdentifier(assetMap, now);
  }

  public final void updateLocalAssets(final Map<String, SyncXPlatLocalAsset> assetMap) {
    Preconditions.checkState(isNativeStoreReady());
    final double now = clock.now();
    // Only adds or updates: an empty set goes as the store's second argument, so nothing is
    // removed.
    nativeStore.updateAssetByIdentifier(Maps.newHashMap(assetMap), Sets.<String>newHashSet(), now);
  }

  /**
   * Opens a batch in the store. Pair each call with endBatchMutations.
   */
  public final void beginBatchMutations() {
    Preconditions.checkState(isNativeStoreReady());
    nativeStore.batchAddMutationsBegin();
  }

  public final void endBatchMutations() {
    Preconditions.checkState(isNativeStoreReady());
    nativeStore.batchAddMutationsEnd();
  }

  /**
   * Flattens all notifications' cloud object uuids into one list, skipping null lists and keeping
   * duplicates.
   */
  private static ArrayList<String> cloudObjectUuidsOfNotifications(
      final List<SyncXPlatNotification> notifications) {
    final ArrayList<String> uuids = Lists.newArrayList();
    for (final SyncXPlatNotification notification : notifications) {
      if (notification.getCloudObjectUUIDs() != null) {
        uuids.addAll(notification.getCloudObjectUUIDs());
      }
    }
    return uuids;
  }

  /**
   * Unlike the mutators above, does nothing instead of throwing when the store is not ready.
   * markNotificationsRead behaves the same way.
   */
  public final void markNotificationsSeen(final List<SyncXPlatNotification> notifications) {
    if (isNativeStoreReady()) {
      nativeStore.markNotificationSeen(cloudObjectUuidsOfNotifications(notifications));
    }
  }

  public final void markNotificationsRead(final List<SyncXPlatNotification> notifications) {
    if (isNativeStoreReady()) {
      nativeStore.markNotificationRead(cloudObjectUuidsOfNotifications(notifications));
    }
  }

  public final int markPhotoAsFavorite(
      final String photoUuid, final boolean isFavorite, final double initiationTime) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.markPhotoAsFavorite(photoUuid, isFavorite, initiationTime);
  }

  public final void sendMessageToPhoto(final String photoUuid, final String message) {
    Preconditions.checkState(isNativeStoreReady());
    nativeStore.sendMessageToPhoto(photoUuid, message);
  }

  public final int untagUserFromPhoto(final String photoUuid, final String personUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.untagUserFromPhoto(photoUuid, personUuid);
  }

  public final int tagUserInPhoto(final String photoUuid, final String personUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.tagUserInPhoto(photoUuid, personUuid);
  }

  public final int untagUserFromAsset(final String assetUuid, final String personUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.untagUserFromAsset(assetUuid, personUuid);
  }

  public final int tagUserInAsset(final String assetUuid, final String personUuid) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.tagUserInAsset(assetUuid, personUuid);
  }

  public final int badgeCount() {
    return !isNativeStoreReady() ? 0 : nativeStore.genBadgeCount();
  }

  public final int swipedAwaySuggestionsSeq() {
    return !isNativeStoreReady() ? 0 : nativeStore.genSeqForSwipedAwaySuggestions();
  }

  /**
   * The uuid set is copied into a HashSet for the store. The suggestion type and highlights flag
   * go through unchanged.
   */
  public final int onSwipeAwayAssets(final Set<String> uuids, SyncXPlatSyncSuggestionType type,
                                     boolean fromHighlights) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.onSwipeAwayEventAssetIdentifiers(Sets.newHashSet(uuids), type, fromHighlights);
  }

  public final int onSwipeAwayPeopleAssets(final Set<String> uuids, final String personUuid,
                                           final SyncXPlatSyncSuggestionType type, final boolean fromHighlights) {
    Preconditions.checkState(isNativeStoreReady());
    return nativeStore.onSwipeAwayPeopleAssetIdentifiers(Sets.newHashSet(uuids), personUuid, type,
        fromHighlights);
  }

  /**
   * If local assets are already set, the DAU event is logged at once. Otherwise it is held in the
   * single completion slot and logged when the setLocalAssets listener fires. A second call before
   * then replaces the held event, so only the latest one is logged.
   */
  public final void onAppOpened(
      boolean wasNotification,
      SyncXPlatAppOpenReason source,
      double timeInApp,
      SyncXPlatConnectivityType connectivityType) {
    final MomentsDAUEvent event = new MomentsDAUEvent(
        wasNotification, source, timeInApp, connectivityType);

    boolean localAssetsSetLocal;
    // The flag is read under the same lock as the callback registration, so it cannot be set
    // between the check and the registration. The logging itself runs outside the lock.
    synchronized (this) {
      localAssetsSetLocal = localAssetsSet;
      if (!localAssetsSet) {
        // Log the event once the local assets have been set.
        setAssetsSetCompleteListener(new LocalAssetsSetCompleteListener() {
          @Override
          public final void onLocalAssetsSetComplete() {
            logDauEvent(event);
            setAssetsSetCompleteListener(null);
          }
        });
      }
    }

    if (localAssetsSetLocal) {
      logDauEvent(event);
    }
    // Set after the event is built, so the event carries the source passed here, and later sync
    // events use it.
    appOpenReason = source;
  }

  /**
   * Synchronized so the write is ordered with the localAssetsSet checks made under the same lock.
   * Passing null clears the slot.
   */
  public final synchronized void setAssetsSetCompleteListener(
      LocalAssetsSetCompleteListener listener) {
    assetsSetCompleteListener = listener;
  }

  /**
   * Logs nothing when the event is null or the store is not ready. The two trailing true arguments
   * go to the store as is.
   */
  public final void logDauEvent(MomentsDAUEvent event) {
    if (event != null && isNativeStoreReady()) {
      nativeStore.logDAUEvent(
          event.isColdStart, event.appOpenReason, event.duration, event.connectivityType,
          true, true);
    }
  }

  /**
   * Null members or photos become empty lists, and a null source becomes SyncActionSource(null,
   * null), before the logging helpers read them. isCreate is sent as true.
   */
  private
  void
  logFolderCreated(
      List<String> members,
      List<SyncXPlatPhoto> photosInTheFolder,
      SyncActionSource source,
      SyncXPlatCreateFolderResponse response)
  {
    ArrayList<String> eligibleMembersUUIDs = new ArrayList<>();
    if (members != null) {
      eligibleMembersUUIDs.addAll(members);
    }
    if (photosInTheFolder == null) {
      photosInTheFolder = new ArrayList<>();
    }
    if (source == null) {
      source = new SyncActionSource(null,null);
    }
    double fastestCloudAssetTime = MomentsLoggingUtil.getLatestPhotoDate(photosInTheFolder);
    logSyncEvent(
        photosInTheFolder.size(),
        fastestCloudAssetTime,
        eligibleMembersUUIDs,
        true,
        response.getFolderUUID(),
        MomentsLoggingUtil.getSyncInterface(source),
        MomentsLoggingUtil.getSuggestionType(source),
        MomentsLoggingUtil.getPhotoCount(source.displayUnit),
        MomentsLoggingUtil.getAudienceUserIds(source.displayUnit),
        appOpenReason);
  }

  private
  void
  logPhotosAddedToFolder(
      List<SyncXPlatPhoto> photosToBeAdded,
      String folderUuid,
      SyncActionSource source)
  {
    // Members come from the folder's ordered member list, as read from the store after the add.
    // isCreate is sent as false.
    double fastestCloudAssetTime = MomentsLoggingUtil.getLatestPhotoDate(photosToBeAdded);
    SyncXPlatFolder folder = folder(folderUuid);
    ArrayList<String> eligibleMembersUUIDs = new ArrayList<>();
    eligibleMembersUUIDs.addAll(folder.getOrderedMemberUUIDs());
    logSyncEvent(
        photosToBeAdded.size(),
        fastestCloudAssetTime,
        eligibleMembersUUIDs,
        false,
        folderUuid,
        MomentsLoggingUtil.getSyncInterface(source),
        MomentsLoggingUtil.getSuggestionType(source),
        MomentsLoggingUtil.getPhotoCount(source.displayUnit),
        MomentsLoggingUtil.getAudienceUserIds(source.displayUnit),
        appOpenReason);
  }

  /**
   * Final step for both sync-event paths. When the store is not ready, the event is dropped with a
   * warning instead of throwing.
   */
  private
  void
  logSyncEvent(
      int photoCount,
      double fastestCloudAssetTime,
      ArrayList<String> eligibleMembersUUIDs,
      boolean isCreate,
      String folderUuid,
      SyncXPlatSyncInterface cloudAssetSyncInterface,
      SyncXPlatSyncSuggestionType cloudAssetSyncSuggestionType,
      int localAssetCount,
      ArrayList<String> location,
      SyncXPlatAppOpenReason appOpenReason)
  {
    if (!isNativeStoreReady()) {
      BLog.warn(
          tag,
          "Sync event happens before native store is initialized.");
    } else {
      nativeStore.logSyncEvent(
          photoCount,
          fastestCloudAssetTime,
          eligibleMembersUUIDs,
          isCreate,
          folderUuid,
          cloudAssetSyncInterface,
          cloudAssetSyncSuggestionType,
          localAssetCount,
          location,
          appOpenReason);
    }
  }

  /**
   * Returns null, not an empty map, when the store is not ready. cloudClientDebugInfo does the
   * same.
   */
  public final HashMap<String, String> faceRecDebugInfo() {
    if (!isNativeStoreReady()) {
      BLog.warn(
          tag,
          "Try to generate facerec debug info before native store is initialized.");
      return null;
    }
    return nativeStore.genFaceRecDebugInfo();
  }

  public final HashMap<String, String> cloudClientDebugInfo() {
    if (!isNativeStoreReady()) {
      BLog.warn(
          tag,
          "Try to generate cloud client debug info before native store is initialized.");
      return null;
    }
    return nativeStore.genCloudClientDebugInfo();
  }
}
