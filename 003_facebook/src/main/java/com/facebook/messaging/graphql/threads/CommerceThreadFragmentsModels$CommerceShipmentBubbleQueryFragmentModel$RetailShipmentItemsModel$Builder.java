package com.facebook.messaging.graphql.threads;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel$Builder {
  /**
   * Starts at 0 and is independent of nodes.size(). Nothing here keeps the two in step.
   */
  public int count;
  @Nullable
  public List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;
}
