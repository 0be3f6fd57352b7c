package com.facebook.moments.data;

/** Told once, when the store has indexed the local assets SyncDataManager set. */
public interface LocalAssetsSetCompleteListener {
  /**
   * Carries no result; the listener only learns that indexing is done.
   */
  void onLocalAssetsSetComplete();
}
