/*
 * Recreates the participants search results model from a Parcel, leaving every read to that
 * model's constructor, and allocates arrays of it sized by the caller.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel$1 implements Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel> {
  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel createFromParcel(Parcel parcel) {
    // This call reads nothing itself, so the constructor starts reading wherever the parcel's read
    // position stood when it arrived.
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel[] newArray(int size) {
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel[size];
  }
}
