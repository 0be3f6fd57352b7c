/*
 * Rebuilds the top level comments model from a parcel through the model's parcel constructor. It
 * also supplies typed arrays of that model, as the Parcelable.Creator contract requires.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$1 implements Parcelable.Creator<CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel> {
  @Override
  public CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel createFromParcel(Parcel parcel) {
    return new CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel(parcel, (byte) 0);
  }

  @Override
  public CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel[] newArray(int size) {
    // The returned array holds only nulls until the caller fills it.
    return new CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel[size];
  }
}
