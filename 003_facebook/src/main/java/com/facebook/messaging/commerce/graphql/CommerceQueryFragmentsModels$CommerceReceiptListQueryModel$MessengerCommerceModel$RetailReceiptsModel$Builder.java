package com.facebook.messaging.commerce.graphql;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel$Builder {
  /**
   * Defaults to 0 with nothing tying it to nodes' size; pageInfo and nodes start null.
   */
  public int count;
  @Nullable
  public CommerceQueryFragmentsModels$CommerceRetailPageInfoModel pageInfo;
  @Nullable
  public List<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> nodes;
}
