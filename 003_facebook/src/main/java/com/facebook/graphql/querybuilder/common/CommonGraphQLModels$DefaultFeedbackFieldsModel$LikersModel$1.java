/*
 * Rebuilds the likers model from a parcel by calling the model's parcel constructor. It also
 * supplies typed arrays, as Parcelable.Creator requires.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel$1 implements Parcelable.Creator<CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel> {
  @Override
  public CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel createFromParcel(Parcel parcel) {
    return new CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel(parcel, (byte) 0);
  }

  @Override
  public CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel[] newArray(int size) {
    // Each slot of the returned array starts as null.
    return new CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel[size];
  }
}
