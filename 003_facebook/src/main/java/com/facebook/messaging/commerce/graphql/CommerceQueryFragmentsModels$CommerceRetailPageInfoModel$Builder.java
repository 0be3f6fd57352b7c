package com.facebook.messaging.commerce.graphql;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceRetailPageInfoModel$Builder {
  @Nullable
  public String startCursor;
  @Nullable
  public String endCursor;
  /**
   * Unlike the two cursors, this is a primitive, so a new builder starts it at false rather than
   * null.
   */
  public boolean hasNextPage;
}
