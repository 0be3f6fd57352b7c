package com.facebook.messaging.commerce.graphql;

import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel$Builder {
  /**
   * Starts at 0 and is set apart from nodes, so it need not equal the list's size.
   */
  public int count;
  @Nullable
  public List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;
}
