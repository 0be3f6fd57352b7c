/*
 * Looks up locality names for batches of locations through a persistent key-value cache named
 * GEO_CODING whose misses are filled by the geocoding loader. The store hands the loader a
 * reference to itself, and the loader reads the store's cache and context fields back when a load
 * runs, so those fields are shared between the two. Callers either read only what is already
 * cached or fetch one future per location and get them combined in key order.
 */
package com.facebook.moments.data.geocoder;

import android.content.Context;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.DefaultSerialListeningExecutorService;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.kvcache.KVCache;
import com.facebook.moments.data.kvcache.KVCacheDbStorage;
import com.facebook.moments.data.kvcache.KVCacheDbStorageImpl;
import com.facebook.moments.data.kvcache.KVCacheNetworkLoader;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class GeocodingStore {
  static final String TAG = GeocodingStore.class.getSimpleName();
  /**
   * volatile lets the double-checked locking in getInstance hand other threads a fully constructed
   * instance.
   */
  private static volatile GeocodingStore sInstance;
  final KVCache<SyncXPlatLocation, String> cache;
  final Context context;
  private final KVCacheNetworkLoader<SyncXPlatLocation, String> loader;

  private static GeocodingStore createInstance(InjectorLike injector) {
    return new GeocodingStore(KVCacheDbStorageImpl.getInstance(injector), injector.getInstance(Context.class), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector), BaseBackgroundWorkLogger.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Creates the singleton on the first call that passes an injector; a null injector before
   * creation yields null, and once created the injector argument is ignored.
   */
  public static GeocodingStore getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (GeocodingStore.class) {
        if (sInstance == null && injector != null) {
          // Scope state is saved and then restored in finally blocks, so building the store inside
          // the singleton scope leaves the caller's scope unchanged even if creation throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.save();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(previousState);
          }
        }
      }
    }
    return sInstance;
  }

    @Inject
    public GeocodingStore(KVCacheDbStorage kvCacheDbStorage, Context context, @DefaultExecutorService ExecutorService foregroundExecutor, @BackgroundExecutorService ExecutorService backgroundExecutor, BackgroundWorkLogger backgroundWorkLogger, Clock clock) {
        this.context = context;
        // The loader is built first because the cache takes it as an argument; it reads
        // store.cache only when a load runs.
        this.loader = new GeocodingStore$GeoCodingCacheLoader(this, (byte) 0);
        // Keys pass through GeocodingEntrySerializer, so they are stored at five-decimal precision
        // and two locations that round alike share one entry.
        this.cache = new KVCache<>("GEO_CODING", kvCacheDbStorage, this.loader, new GeocodingEntrySerializer(), new DefaultSerialListeningExecutorService(foregroundExecutor, backgroundWorkLogger), new DefaultSerialListeningExecutorService(backgroundExecutor, backgroundWorkLogger), clock);
    }

    private ListenableFuture<String> lookupAddress(SyncXPlatLocation key) {
        // Locations without a position, or at exactly 0,0, resolve to null without touching the
        // cache; (0.0, 5.0) is still looked up because only one coordinate must be nonzero.
        if (key.getHasLocation() && (key.getLatitude() != 0.0d || key.getLongitude() != 0.0d)) {
            return this.cache.fetch(key);
        }
        return Futures.immediateFuture(null);
    }

    public final List<String> getCachedAddresses(ImmutableList<SyncXPlatLocation> keys) {
        // The list holds the values of the map from getAllCached in that map's iteration order, so
        // it lines up with keys by index only if that map keeps their order.
        return ImmutableList.copyOf(this.cache.getAllCached(keys).values());
    }

    public final ListenableFuture<List<String>> fetchAddresses(ImmutableList<SyncXPlatLocation> keys) {
        List<ListenableFuture<String>> addresses = Lists.newArrayList();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            addresses.add(lookupAddress((SyncXPlatLocation) it.next()));
        }
        // allAsList keeps input order, so element i answers keys.get(i), and if any lookup fails,
        // such as a Geocoder IOException, the combined future fails.
        return Futures.allAsList(addresses);
    }
}
