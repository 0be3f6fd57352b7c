package com.facebook.moments.data.kvcache;

import javax.annotation.Nullable;

/** Turns the keys and values of a {@link KVCache} into what its storage keeps, and back. */
public interface KVCacheEntrySerializer<K, V> {
  @Nullable
  byte[] serializeValue(@Nullable V value);

  @Nullable
  V deserializeValue(@Nullable byte[] bytes);

  /**
   * The string is the key the storage keeps; deserializeKey turns it back.
   */
  String serializeKey(K key);

  K deserializeKey(String key);
}
