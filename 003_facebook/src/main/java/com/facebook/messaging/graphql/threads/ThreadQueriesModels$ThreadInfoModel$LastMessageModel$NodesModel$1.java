/*
 * Restores a last-message node from a Parcel by passing the parcel to the node's constructor, and
 * allocates arrays of nodes on request.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> {
  @Override
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel createFromParcel(Parcel parcel) {
    // A new node is created on each call, and no instance is shared or cached.
    return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel[] newArray(int size) {
    return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel[size];
  }
}
