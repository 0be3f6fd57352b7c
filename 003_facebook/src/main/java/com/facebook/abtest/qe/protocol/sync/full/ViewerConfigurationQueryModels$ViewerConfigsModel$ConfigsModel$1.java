/*
 * Lets Android rebuild ConfigsModel objects from a Parcel. createFromParcel hands the parcel to
 * the model's (Parcel, byte) constructor, and newArray gives a typed array of the requested size.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$1 implements Parcelable.Creator<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel> {
  @Override
  public ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel createFromParcel(Parcel parcel) {
    return new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel(parcel, (byte) 0);
  }

  @Override
  public ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel[] newArray(int size) {
    // Every slot starts null; Android fills them while unparcelling arrays.
    return new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel[size];
  }
}
