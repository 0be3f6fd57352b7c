/*
 * Rebuilds the address fields model from a parcel through the model's parcel constructor. It also
 * makes typed arrays, as Parcelable.Creator requires.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommonGraphQLModels$DefaultAddressFieldsModel$1 implements Parcelable.Creator<CommonGraphQLModels$DefaultAddressFieldsModel> {
  @Override
  public CommonGraphQLModels$DefaultAddressFieldsModel createFromParcel(Parcel parcel) {
    return new CommonGraphQLModels$DefaultAddressFieldsModel(parcel, (byte) 0);
  }

  @Override
  public CommonGraphQLModels$DefaultAddressFieldsModel[] newArray(int size) {
    // Entries start as null, as in any new object array.
    return new CommonGraphQLModels$DefaultAddressFieldsModel[size];
  }
}
