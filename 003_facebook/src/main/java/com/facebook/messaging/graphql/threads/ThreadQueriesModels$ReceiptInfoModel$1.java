/*
 * Rebuilds receipt info models from a Parcel through their parcel constructor and creates arrays
 * of them.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$ReceiptInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel> {
  @Override
  public ThreadQueriesModels$ReceiptInfoModel createFromParcel(Parcel parcel) {
    // Returns a new instance on each call and reads nothing from the parcel itself.
    return new ThreadQueriesModels$ReceiptInfoModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$ReceiptInfoModel[] newArray(int size) {
    return new ThreadQueriesModels$ReceiptInfoModel[size];
  }
}
