/*
 * Rebuilds time range models of the event model from a Parcel for Android's Parcelable machinery.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel> {
  @Override
  public StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel createFromParcel(Parcel parcel) {
    // The parcel goes to the model's constructor, which takes a byte as its second argument.
    return new StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel[] newArray(int size) {
    // Returns an array whose slots are all null.
    return new StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel[size];
  }
}
