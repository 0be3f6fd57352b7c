/*
 * Gives Android a way to recreate SourceModel instances from a Parcel and to make SourceModel
 * arrays.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$1 implements Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel> {
  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel[] newArray(int size) {
    // The size comes straight from the caller; a negative size makes the array creation throw
    // NegativeArraySizeException.
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel[size];
  }
}
