/*
 * Rebuilds the former participants model from a Parcel through its parcel constructor, and
 * allocates arrays of that model for the caller.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel> {
  @Override
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel createFromParcel(Parcel parcel) {
    // Nothing is read or checked here; a parcel whose contents do not suit the model is left to
    // the constructor to handle.
    return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[] newArray(int size) {
    return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[size];
  }
}
