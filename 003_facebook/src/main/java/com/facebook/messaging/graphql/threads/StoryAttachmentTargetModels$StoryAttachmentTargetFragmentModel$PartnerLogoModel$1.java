/*
 * Rebuilds a PartnerLogoModel from a Parcel by handing the parcel to the model's constructor that
 * takes a parcel and a byte, which does all the reading. newArray gives typed arrays for parcels
 * that carry several logos, and it keeps no state.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel> {
  @Override
  public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel[] newArray(int size) {
    // Every slot starts as null, and a size of zero gives an empty array.
    return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel[size];
  }
}
