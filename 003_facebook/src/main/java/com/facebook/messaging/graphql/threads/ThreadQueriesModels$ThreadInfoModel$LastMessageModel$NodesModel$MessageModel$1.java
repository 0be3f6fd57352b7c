/*
 * Rebuilds the nested message model of a last-message node from a Parcel through its parcel
 * constructor, and allocates arrays of that model.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel> {
  @Override
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel createFromParcel(Parcel parcel) {
    // The parcel is passed on untouched with the constant (byte) 0 as the second argument, so
    // every parcel takes the same constructor overload.
    return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel[] newArray(int size) {
    return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel[size];
  }
}
