/*
 * Loads recognition metadata for a cache key. It pairs the photo parsed from the key with the face
 * boxes that the detection cache already holds for that same key.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.data.kvcache.KVCacheNetworkLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

/** Fills the face-recognition cache: recognizes the faces detected in the photo the key names. */
class FaceRecStore$FaceRecNetworkLoader implements KVCacheNetworkLoader<String, FaceRecMetaData> {
  final FaceRecStore store;

  FaceRecStore$FaceRecNetworkLoader(FaceRecStore store, byte unused) {
    this.store = store;
  }

  @Override
  public ListenableFuture<FaceRecMetaData> load(String cacheKey) {
    // Only the in-memory detection cache is read and nothing is fetched. With no boxes cached,
    // recognition gets an empty list, so that key must already be in the detection cache for any
    // faces to be passed on.
    ImmutableList<FaceBox> faces = store.faceDetectCache.getCached(cacheKey);
    return store.faceRecHelper.recognizeFaces(FaceRecStore.parseCacheKey(cacheKey),
        faces == null ? ImmutableList.<FaceBox>of() : faces);
  }
}
