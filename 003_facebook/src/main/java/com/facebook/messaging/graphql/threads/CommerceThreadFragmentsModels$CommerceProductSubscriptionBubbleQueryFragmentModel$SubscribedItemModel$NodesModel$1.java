/*
 * Parcelable.Creator for the node model inside a subscribed item: createFromParcel passes the
 * parcel to that model's constructor, and newArray makes typed arrays of it.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel$1 implements Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel> {
  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel createFromParcel(Parcel parcel) {
    // Supplies a byte 0 as the second argument; the parcel must hold what that model's
    // writeToParcel wrote, in the same field order, or later values are misread.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel(parcel, (byte) 0);
  }

  @Override
  public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel[] newArray(int size) {
    // Elements start null; a negative size throws NegativeArraySizeException, as for any Java
    // array.
    return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel[size];
  }
}
