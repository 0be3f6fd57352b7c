/*
 * Recreates the thread-name search results model from a Parcel through its parcel constructor, and
 * creates arrays of that model whose slots all start null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel$1 implements Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel> {
  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel createFromParcel(Parcel parcel) {
    // Each call builds a new object with the constant (byte) 0 as its second argument, so every
    // parcel is handled by one constructor overload.
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel[] newArray(int size) {
    return new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel[size];
  }
}
