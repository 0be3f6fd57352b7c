package com.facebook.messaging.commerce.graphql;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String status;
  @Nullable
  public String orderTimeForDisplay;
  /**
   * A primitive, so it starts false rather than null; unset reads as not cancelled.
   */
  public boolean isOrderCancelled;
  @Nullable
  public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel retailItems;
}
