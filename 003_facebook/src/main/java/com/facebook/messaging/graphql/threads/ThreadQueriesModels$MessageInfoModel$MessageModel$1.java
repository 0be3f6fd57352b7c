/*
 * Turns a Parcel back into a message model by passing it to that model's parcel-taking
 * constructor, and hands out arrays of the model type on request.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$MessageInfoModel$MessageModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  @Override
  public ThreadQueriesModels$MessageInfoModel$MessageModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageInfoModel$MessageModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$MessageInfoModel$MessageModel[] newArray(int size) {
    // Every slot of the returned array is null, and a negative size throws
    // NegativeArraySizeException.
    return new ThreadQueriesModels$MessageInfoModel$MessageModel[size];
  }
}
