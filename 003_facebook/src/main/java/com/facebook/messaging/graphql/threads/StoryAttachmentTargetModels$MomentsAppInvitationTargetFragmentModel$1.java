/*
 * Lets Android rebuild a MomentsAppInvitationTargetFragmentModel from a Parcel. The model's
 * constructor that takes the parcel and a byte does all the reading, and newArray supplies typed
 * arrays for parcels that hold several models.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel> {
  @Override
  public StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel[] newArray(int size) {
    // Slots start as null and are filled by the caller.
    return new StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel[size];
  }
}
