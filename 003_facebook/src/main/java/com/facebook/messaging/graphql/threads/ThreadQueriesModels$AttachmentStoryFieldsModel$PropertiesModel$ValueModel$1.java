/*
 * Parcelable creator for ValueModel: createFromParcel yields one new model per call, and newArray
 * yields arrays whose slots are all null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel$1 implements Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel> {
  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel createFromParcel(Parcel parcel) {
    // All reading happens inside the model's (Parcel, byte) constructor; this method adds no
    // checks of its own before passing the parcel on.
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel[] newArray(int size) {
    return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel[size];
  }
}
