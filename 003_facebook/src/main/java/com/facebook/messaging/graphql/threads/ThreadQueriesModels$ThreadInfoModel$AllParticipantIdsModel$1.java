/*
 * Restores the thread's participant-ids model from a Parcel by handing the parcel to its
 * constructor, and allocates arrays of it on request.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel> {
  @Override
  public ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel[] newArray(int size) {
    // Zero gives an empty array, and a negative size throws.
    return new ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel[size];
  }
}
