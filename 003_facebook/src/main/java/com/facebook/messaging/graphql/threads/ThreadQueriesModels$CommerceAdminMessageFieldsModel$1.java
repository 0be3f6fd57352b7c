/*
 * Parcelable creator for CommerceAdminMessageFieldsModel, used when Android unparcels the model or
 * needs an array of it.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$CommerceAdminMessageFieldsModel$1 implements Parcelable.Creator<ThreadQueriesModels$CommerceAdminMessageFieldsModel> {
  @Override
  public ThreadQueriesModels$CommerceAdminMessageFieldsModel createFromParcel(Parcel parcel) {
    // Returns a fresh model built from the parcel by the model's (Parcel, byte) constructor.
    return new ThreadQueriesModels$CommerceAdminMessageFieldsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$CommerceAdminMessageFieldsModel[] newArray(int size) {
    return new ThreadQueriesModels$CommerceAdminMessageFieldsModel[size];
  }
}
