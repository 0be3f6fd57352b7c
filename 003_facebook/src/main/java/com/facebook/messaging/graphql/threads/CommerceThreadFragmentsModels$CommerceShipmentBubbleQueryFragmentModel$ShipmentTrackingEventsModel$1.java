/*
 * Android calls this Parcelable.Creator to rebuild ShipmentTrackingEventsModel instances from a
 * Parcel and to allocate typed arrays of them.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel createFromParcel(Parcel parcel) {
    // Hands the parcel, together with (byte) 0, to the model's two-argument constructor, which
    // does all the reading.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel[] newArray(int size) {
    // The new array holds nulls at the requested length, and the caller fills it.
    return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel[size];
  }
}
