/*
 * Parcelable.Creator for the subscribed item model: createFromParcel hands the parcel to the
 * model's two-argument constructor, and newArray makes typed arrays for the Parcel code.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel createFromParcel(Parcel parcel) {
    // The byte 0 is passed next to the parcel; the data must come from the same model's
    // writeToParcel, read in the order it was written.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel[] newArray(int size) {
    // Returns an array of nulls; Java throws NegativeArraySizeException for a negative size.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel[size];
  }
}
