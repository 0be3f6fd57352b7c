/*
 * Lets Android's Parcelable machinery rebuild AttachmentStoryFieldsModel objects from a Parcel and
 * allocate arrays of them.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$AttachmentStoryFieldsModel$1 implements Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel> {
  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel createFromParcel(Parcel parcel) {
    // Hands the whole parcel to the model's (Parcel, byte) constructor, so the parcel must hold
    // data written by that same model type.
    return new ThreadQueriesModels$AttachmentStoryFieldsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel[] newArray(int size) {
    return new ThreadQueriesModels$AttachmentStoryFieldsModel[size];
  }
}
