/*
 * Rebuilds a work user model from a Parcel when Android unmarshals one through the Parcelable
 * machinery.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$1 implements Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> {
  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel createFromParcel(Parcel parcel) {
    // Field order is set by the model, whose parcel constructor must mirror what it writes.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel(parcel, (byte) 0);
  }

  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel[] newArray(int size) {
    // The slots are null until the Parcel fills them.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel[size];
  }
}
