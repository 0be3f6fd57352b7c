/*
 * Turns face-recognition cache values into bytes and back through an Android Parcel; keys pass
 * through unchanged, and null maps to null both ways.
 */
package com.facebook.moments.data.facerec;

import android.os.Parcel;

import com.facebook.moments.data.kvcache.KVCacheEntrySerializer;

import javax.annotation.Nullable;

/** Stores the face-recognition cache's entries: keys as they are, values parceled. */
class FaceRecStore$1 implements KVCacheEntrySerializer<String, FaceRecMetaData> {
  final FaceRecStore store;

  FaceRecStore$1(FaceRecStore store) {
    this.store = store;
  }

  @Override
  @Nullable
  public byte[] serializeValue(@Nullable FaceRecMetaData value) {
    if (value == null) {
      return null;
    }
    // The parcel comes from a pool and goes back in finally even if writing throws; marshall
    // copies the bytes out before recycle.
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  @Override
  @Nullable
  public FaceRecMetaData deserializeValue(@Nullable byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      // unmarshall leaves the position at the end of the data, so it is reset to 0 before CREATOR
      // reads the fields.
      parcel.setDataPosition(0);
      return FaceRecMetaData.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Override
  public String serializeKey(String key) {
    return key;
  }

  @Override
  public String deserializeKey(String key) {
    return key;
  }
}
