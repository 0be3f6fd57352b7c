/*
 * Recreates a receipt's actor model from a Parcel by handing the parcel to its constructor, and
 * allocates arrays of actor models.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ReceiptInfoModel$ActorModel$1 implements Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel$ActorModel> {
  @Override
  public ThreadQueriesModels$ReceiptInfoModel$ActorModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ReceiptInfoModel$ActorModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ReceiptInfoModel$ActorModel[] newArray(int size) {
    // A negative size throws NegativeArraySizeException, and zero gives an empty array.
    return new ThreadQueriesModels$ReceiptInfoModel$ActorModel[size];
  }
}
