/*
 * Rebuilds coordinates models of the message location model from a Parcel for Android's Parcelable
 * machinery.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel> {
  @Override
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel createFromParcel(Parcel parcel) {
    // The parcel goes to the model's constructor, which takes a byte as its second argument.
    return new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel[] newArray(int size) {
    // Returns an array whose slots are all null, sized as the caller asks.
    return new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel[size];
  }
}
