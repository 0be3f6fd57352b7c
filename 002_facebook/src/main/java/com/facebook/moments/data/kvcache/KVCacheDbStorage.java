package com.facebook.moments.data.kvcache;

import java.util.Map;

/** Keeps the entries of the key-value caches on disk, each cache in a namespace of its own. */
public interface KVCacheDbStorage {
  /** All entries of the namespace, by key. */
  Map<String, byte[]> loadNamespace(String namespace);

  /** Stores the value under the key, replacing what was there; the time is when it was stored. */
  void store(String namespace, String key, byte[] value, long time);

  /**
   * Deletes every entry of the namespace; the other namespaces keep theirs.
   */
  void clearNamespace(String namespace);
}
