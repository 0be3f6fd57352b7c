/*
 * Creator that Android uses to turn a Parcel back into a MediaModel and to size arrays of
 * MediaModel.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$1 implements Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel> {
  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel[] newArray(int size) {
    // Returns an array of the requested size with every element null; no models are created here.
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel[size];
  }
}
