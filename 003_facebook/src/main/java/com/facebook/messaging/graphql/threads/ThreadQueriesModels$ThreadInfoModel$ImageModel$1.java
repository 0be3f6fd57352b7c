/*
 * Recreates the thread image model from a Parcel through its constructor and allocates arrays of
 * it.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ThreadInfoModel$ImageModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel> {
  @Override
  public ThreadQueriesModels$ThreadInfoModel$ImageModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ThreadInfoModel$ImageModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ThreadInfoModel$ImageModel[] newArray(int size) {
    // The returned array holds only nulls, and no image models are created.
    return new ThreadQueriesModels$ThreadInfoModel$ImageModel[size];
  }
}
