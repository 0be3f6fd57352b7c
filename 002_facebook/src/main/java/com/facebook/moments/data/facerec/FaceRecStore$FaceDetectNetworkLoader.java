package com.facebook.moments.data.facerec;

import com.facebook.moments.data.kvcache.KVCacheNetworkLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

/** Fills the face-detection cache: detects the faces of the photo the key names. */
class FaceRecStore$FaceDetectNetworkLoader
    implements KVCacheNetworkLoader<String, ImmutableList<FaceBox>> {
  final FaceRecStore store;

  FaceRecStore$FaceDetectNetworkLoader(FaceRecStore store, byte unused) {
    this.store = store;
  }

  @Override
  public ListenableFuture<ImmutableList<FaceBox>> load(String cacheKey) {
    // The key is parsed back into a photo, and the faces are detected on the device, not fetched
    // from the network.
    return store.faceRecHelper.detectFaces(FaceRecStore.parseCacheKey(cacheKey));
  }
}
