/*
 * Recreates the pinned message threads model from a Parcel through its parcel constructor, and
 * builds null-filled arrays of that model for callers.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel$1 implements Parcelable.Creator<ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel> {
  @Override
  public ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel createFromParcel(Parcel parcel) {
    // The second argument is the constant (byte) 0 on every call, so all parcels go through the
    // same constructor overload.
    return new ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel[] newArray(int size) {
    return new ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel[size];
  }
}
