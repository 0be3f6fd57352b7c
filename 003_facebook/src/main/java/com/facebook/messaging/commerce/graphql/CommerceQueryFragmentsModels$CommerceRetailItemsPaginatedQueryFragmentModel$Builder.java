package com.facebook.messaging.commerce.graphql;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$Builder {
  /**
   * Starts null; this class fills in no default.
   */
  @Nullable
  public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel retailItems;
}
