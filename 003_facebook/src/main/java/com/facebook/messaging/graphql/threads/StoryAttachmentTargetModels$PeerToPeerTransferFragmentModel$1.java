/*
 * Hands each Parcel to the PeerToPeerTransferFragmentModel constructor that takes a parcel and a
 * byte. That constructor reads the fields, so this creator keeps no state of its own.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$1 implements Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel> {
  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel createFromParcel(Parcel parcel) {
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel[] newArray(int size) {
    // A size of zero yields an empty array, and every slot starts as null.
    return new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel[size];
  }
}
