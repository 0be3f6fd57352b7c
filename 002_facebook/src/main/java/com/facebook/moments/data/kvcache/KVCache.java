package com.facebook.moments.data.kvcache;

import com.facebook.common.time.Clock;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A key-value cache in memory, kept on disk by a {@link KVCacheDbStorage} under its namespace.
 * A key it does not hold is loaded through its {@link KVCacheNetworkLoader}, and the value kept.
 * Loads run on the executor; disk writes run one at a time on the write executor.
 */
@ThreadSafe
public class KVCache<K, V> {
  private final String namespace;
  private final KVCacheDbStorage storage;
  private final KVCacheNetworkLoader<K, V> loader;
  private final KVCacheEntrySerializer<K, V> serializer;
  private final ListeningExecutorService executor;
  private final Executor writeExecutor;
  private final Clock clock;
  /** The values by serialized key. */
  private final Map<String, V> entries = new ConcurrentHashMap<>();

  public KVCache(
      String namespace,
      KVCacheDbStorage storage,
      KVCacheNetworkLoader<K, V> loader,
      KVCacheEntrySerializer<K, V> serializer,
      ExecutorService executor,
      ExecutorService writeExecutor,
      Clock clock) {
    this.namespace = namespace;
    this.storage = storage;
    this.loader = loader;
    this.serializer = serializer;
    this.executor = MoreExecutors.listeningDecorator(executor);
    this.writeExecutor = writeExecutor;
    this.clock = clock;
  }

  /** Reads the stored entries into memory. */
  public final ListenableFuture<Void> init() {
    // Values that fail to deserialize are skipped. A value put in memory before this runs is
    // replaced by the stored one.
    return executor.submit(new Callable<Void>() {
      @Override
      public Void call() {
        for (Map.Entry<String, byte[]> stored : storage.loadNamespace(namespace).entrySet()) {
          V value = serializer.deserializeValue(stored.getValue());
          if (value != null) {
            entries.put(stored.getKey(), value);
          }
        }
        return null;
      }
    });
  }

  @Nullable
  public final V getCached(K key) {
    // Null when the key is not held; never loads.
    return entries.get(serializer.serializeKey(key));
  }

  /** The cached values of the keys that have one, in the keys' order. */
  public final ImmutableMap<K, V> getAllCached(Iterable<K> keys) {
    // A key listed twice gives one entry rather than an error, because of buildKeepingLast.
    ImmutableMap.Builder<K, V> cached = ImmutableMap.builder();
    for (K key : keys) {
      V value = getCached(key);
      if (value != null) {
        cached.put(key, value);
      }
    }
    return cached.buildKeepingLast();
  }

  public final void put(K key, V value) {
    // Memory changes at once and the disk write is queued.
    final String serializedKey = serializer.serializeKey(key);
    entries.put(serializedKey, value);
    // The value is serialized and the time taken on the caller's thread, so disk gets the value as
    // it was at put.
    final byte[] bytes = serializer.serializeValue(value);
    final long time = clock.now();
    writeExecutor.execute(new Runnable() {
      @Override
      public void run() {
        storage.store(namespace, serializedKey, bytes, time);
      }
    });
  }

  /** The cached value of the key, else the value its loader gives, which is then kept. */
  public final ListenableFuture<V> fetch(final K key) {
    // Two fetches of a key that is not held both load; the later put wins.
    V cached = getCached(key);
    if (cached != null) {
      return Futures.immediateFuture(cached);
    }
    // submitAsync calls loader.load on the executor, off the caller's thread; a throw fails the
    // future.
    ListenableFuture<V> loaded = Futures.submitAsync(new AsyncCallable<V>() {
      @Override
      public ListenableFuture<V> call() {
        return loader.load(key);
      }
    }, executor);
    // A null value is returned but not kept, so the next fetch loads again. The put runs on the
    // thread that completes the load.
    return Futures.transform(loaded, new Function<V, V>() {
      @Override
      public V apply(@Nullable V value) {
        if (value != null) {
          put(key, value);
        }
        return value;
      }
    }, MoreExecutors.directExecutor());
  }
}
