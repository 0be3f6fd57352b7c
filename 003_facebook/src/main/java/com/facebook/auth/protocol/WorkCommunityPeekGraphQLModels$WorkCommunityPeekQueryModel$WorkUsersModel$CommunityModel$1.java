/*
 * Turns a Parcel back into the community model of a work user, the creator Android looks up when
 * unmarshalling that type.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$1 implements Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel> {
  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel createFromParcel(Parcel parcel) {
    // The model's parcel constructor does the reading, in the order the model wrote its fields.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel(parcel, (byte) 0);
  }

  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel[] newArray(int size) {
    // The array holds only nulls, which the caller then fills.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel[size];
  }
}
