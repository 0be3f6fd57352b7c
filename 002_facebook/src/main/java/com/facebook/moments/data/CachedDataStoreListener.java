/*
 * Callback that receives which kind of cached data changed and that refresh's mutation sequence
 * number.
 */
package com.facebook.moments.data;

public interface CachedDataStoreListener {

  public static enum UpdateType {
     CLOUD_PHOTOS,
     LOCAL_PHOTO_GROUPS,
     FOLDERS,
     NOTIFICATIONS,
     FEED_STORIES,

     FINISH_CACHED_DATA_UPDATE
  }

  public abstract void onUpdate(final UpdateType dataType, final int mutationSeq);

}
