/*
 * Parcelable.Creator for the retail shipment items model: createFromParcel hands the parcel to
 * that model's constructor, and newArray makes typed arrays for the Parcel code.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel createFromParcel(Parcel parcel) {
    // A byte 0 is passed next to the parcel; reading succeeds only on data written by that model's
    // writeToParcel, in the same order.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel[] newArray(int size) {
    // Returns nulls in every slot; a negative size throws NegativeArraySizeException.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel[size];
  }
}
