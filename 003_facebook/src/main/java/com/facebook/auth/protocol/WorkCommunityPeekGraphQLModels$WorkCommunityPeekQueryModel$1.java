/*
 * Lets Android's Parcelable mechanism rebuild a work community peek query model from a parcel and
 * make arrays of that model.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$1 implements Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel> {
  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel createFromParcel(Parcel parcel) {
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel(parcel, (byte) 0);
  }

  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel[] newArray(int size) {
    // Every slot of the new array starts as null.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel[size];
  }
}
