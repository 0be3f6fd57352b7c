/*
 * Rebuilds PropertiesModel objects from a Parcel and allocates empty arrays of them for Android's
 * Parcelable machinery.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$1 implements Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> {
  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel createFromParcel(Parcel parcel) {
    // Each call creates a new model; reading state from the parcel is left to the model's (Parcel,
    // byte) constructor.
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel[] newArray(int size) {
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel[size];
  }
}
