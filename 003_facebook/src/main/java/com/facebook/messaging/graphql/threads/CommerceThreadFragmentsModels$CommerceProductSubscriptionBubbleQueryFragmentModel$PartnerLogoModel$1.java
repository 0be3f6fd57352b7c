/*
 * Parcelable.Creator for the partner logo model: createFromParcel hands the whole parcel to the
 * model's constructor, and newArray makes typed arrays for the Parcel code.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel createFromParcel(Parcel parcel) {
    // Passes a byte 0 next to the parcel; the read only works if the parcel holds data that
    // model's writeToParcel wrote, in the same order.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel[] newArray(int size) {
    // Elements start null; a negative size makes Java throw NegativeArraySizeException.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel[size];
  }
}
