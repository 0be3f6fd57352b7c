/*
 * Lets Android rebuild QueryStringConfigurationParameterModel objects from a Parcel.
 * createFromParcel hands the parcel to the model's (Parcel, byte) constructor, and newArray gives
 * a typed array of the requested size, with every slot null.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel$1 implements Parcelable.Creator<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> {
  @Override
  public ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel createFromParcel(Parcel parcel) {
    // Reading order is whatever that constructor defines, so it must match the model's
    // writeToParcel.
    return new ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel(parcel, (byte) 0);
  }

  @Override
  public ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel[] newArray(int size) {
    return new ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel[size];
  }
}
