/*
 * Recreates a sticker model from a Parcel by leaving all reading to that model's constructor, and
 * allocates arrays of it for the Parcelable machinery.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$MessageInfoModel$StickerModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$StickerModel> {
  @Override
  public ThreadQueriesModels$MessageInfoModel$StickerModel createFromParcel(Parcel parcel) {
    // No value is read here, so the parcel is handed on at the same read position it arrived with.
    return new ThreadQueriesModels$MessageInfoModel$StickerModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$MessageInfoModel$StickerModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageInfoModel$StickerModel[size];
  }
}
