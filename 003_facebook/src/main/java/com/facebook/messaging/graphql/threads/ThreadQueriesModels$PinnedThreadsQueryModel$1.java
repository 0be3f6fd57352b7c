/*
 * Recreates the pinned threads query result from a Parcel by passing the parcel straight to the
 * model's constructor, and allocates arrays of it.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$PinnedThreadsQueryModel$1 implements Parcelable.Creator<ThreadQueriesModels$PinnedThreadsQueryModel> {
  @Override
  public ThreadQueriesModels$PinnedThreadsQueryModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$PinnedThreadsQueryModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$PinnedThreadsQueryModel[] newArray(int size) {
    // Only allocates; every slot starts null.
    return new ThreadQueriesModels$PinnedThreadsQueryModel[size];
  }
}
