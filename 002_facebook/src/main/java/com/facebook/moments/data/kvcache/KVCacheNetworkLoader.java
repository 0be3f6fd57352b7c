package com.facebook.moments.data.kvcache;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads the value of a key that a {@link KVCache} does not hold yet. */
public interface KVCacheNetworkLoader<K, V> {
  /**
   * Works asynchronously: the value arrives through the returned future.
   */
  ListenableFuture<V> load(K key);
}
