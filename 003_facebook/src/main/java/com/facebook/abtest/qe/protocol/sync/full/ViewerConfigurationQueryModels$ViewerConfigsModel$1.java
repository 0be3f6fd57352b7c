/*
 * Lets Android rebuild ViewerConfigsModel objects from a Parcel. createFromParcel hands the parcel
 * to the model's (Parcel, byte) constructor, and newArray gives an empty typed array.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ViewerConfigurationQueryModels$ViewerConfigsModel$1 implements Parcelable.Creator<ViewerConfigurationQueryModels$ViewerConfigsModel> {
  @Override
  public ViewerConfigurationQueryModels$ViewerConfigsModel createFromParcel(Parcel parcel) {
    return new ViewerConfigurationQueryModels$ViewerConfigsModel(parcel, (byte) 0);
  }

  @Override
  public ViewerConfigurationQueryModels$ViewerConfigsModel[] newArray(int size) {
    // Every slot starts null; Android fills them while unparcelling arrays.
    return new ViewerConfigurationQueryModels$ViewerConfigsModel[size];
  }
}
