/*
 * Rebuilds a ReceiverModel from a Parcel by handing the parcel to the model's constructor that
 * takes a parcel and a byte, which does all the reading. newArray gives typed arrays for parcels
 * that carry several receivers.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel> {
  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel[] newArray(int size) {
    // Every slot starts as null, and the caller fills it in.
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel[size];
  }
}
