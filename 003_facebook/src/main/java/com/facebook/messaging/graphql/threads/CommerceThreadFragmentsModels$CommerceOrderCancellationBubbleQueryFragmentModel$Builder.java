package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$Builder {
  /**
   * All four fields start null, and nothing here requires any of them. receipt and cancelledItems
   * each hold a whole nested model rather than an id.
   */
  @Nullable
  public String id;
  @Nullable
  public GraphQLMessengerCommerceBubbleType bubbleType;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
}
