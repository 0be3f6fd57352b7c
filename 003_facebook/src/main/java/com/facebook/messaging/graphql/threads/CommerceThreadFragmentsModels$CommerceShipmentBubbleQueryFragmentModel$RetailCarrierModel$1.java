/*
 * Parcelable.Creator for the retail carrier model: createFromParcel passes the parcel to the
 * model's constructor, and newArray makes typed arrays.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel createFromParcel(Parcel parcel) {
    // The byte 0 goes along with the parcel; fields are read in the order that model's
    // writeToParcel wrote them.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel[] newArray(int size) {
    // Elements start null; a negative size throws NegativeArraySizeException.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel[size];
  }
}
