/*
 * Rebuilds the thread-name-and-participants search result from a Parcel by passing the parcel to
 * its constructor, and allocates arrays of that result type.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$1 implements Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel> {
  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel[] newArray(int size) {
    // The returned array holds only nulls; this method creates no models.
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel[size];
  }
}
