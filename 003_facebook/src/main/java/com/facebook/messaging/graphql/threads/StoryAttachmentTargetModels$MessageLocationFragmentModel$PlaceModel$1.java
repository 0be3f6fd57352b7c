/*
 * Lets Android rebuild a PlaceModel that was written to a Parcel. createFromParcel passes the
 * parcel to the model's constructor that takes a parcel and a byte, and newArray supplies typed
 * arrays.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel> {
  @Override
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel[] newArray(int size) {
    // Every slot starts as null, and the caller fills the slots when it reads several of these
    // models from one parcel.
    return new StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel[size];
  }
}
