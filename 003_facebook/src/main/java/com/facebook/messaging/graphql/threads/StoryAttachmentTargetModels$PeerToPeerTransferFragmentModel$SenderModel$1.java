/*
 * Rebuilds a SenderModel from a Parcel by handing the parcel to the model's constructor that takes
 * a parcel and a byte, which does all the reading. newArray gives typed arrays for parcels that
 * carry several senders.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel> {
  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel[] newArray(int size) {
    // Every slot starts as null, and the caller fills it in.
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel[size];
  }
}
