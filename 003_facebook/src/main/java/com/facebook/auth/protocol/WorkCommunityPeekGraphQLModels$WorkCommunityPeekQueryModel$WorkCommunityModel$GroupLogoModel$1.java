/*
 * Rebuilds a work community group logo model from a Parcel for Android's Parcelable machinery,
 * which calls this creator when it unmarshals one.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$1 implements Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel> {
  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel createFromParcel(Parcel parcel) {
    // The model's parcel constructor reads the fields back, so it must read them in the same order
    // the model wrote them.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel(parcel, (byte) 0);
  }

  @Override
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel[] newArray(int size) {
    // As the Parcelable.Creator contract requires, every slot starts null and the caller fills it.
    return new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel[size];
  }
}
