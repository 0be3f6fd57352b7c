/*
 * Lets Android's Parcelable mechanism rebuild a work community model from a parcel, through the
 * model's parcel constructor, and make typed arrays of it.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$1 implements Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel> {
  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel createFromParcel(Parcel parcel) {
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel(parcel, (byte) 0);
  }

  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel[] newArray(int size) {
    // Every slot of the new array starts as null; the caller fills it.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel[size];
  }
}
