/*
 * Lets Android rebuild ConfigurationParameterSetModel objects from a Parcel. createFromParcel
 * hands the parcel to the model's (Parcel, byte) constructor, and newArray gives a typed array of
 * the requested size.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ViewerConfigurationQueryModels$ConfigurationParameterSetModel$1 implements Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationParameterSetModel> {
  @Override
  public ViewerConfigurationQueryModels$ConfigurationParameterSetModel createFromParcel(Parcel parcel) {
    return new ViewerConfigurationQueryModels$ConfigurationParameterSetModel(parcel, (byte) 0);
  }

  @Override
  public ViewerConfigurationQueryModels$ConfigurationParameterSetModel[] newArray(int size) {
    // Every slot starts null; Android fills them while unparcelling arrays.
    return new ViewerConfigurationQueryModels$ConfigurationParameterSetModel[size];
  }
}
