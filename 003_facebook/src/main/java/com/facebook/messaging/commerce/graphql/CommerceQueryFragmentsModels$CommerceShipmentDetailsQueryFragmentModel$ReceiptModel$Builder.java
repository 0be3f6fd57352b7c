package com.facebook.messaging.commerce.graphql;

import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel$Builder {
  /**
   * Every field starts as null; partnerLogo is the only nested model in this builder.
   */
  @Nullable
  public String id;
  @Nullable
  public String recipientName;
  @Nullable
  public String accountHolderName;
  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
}
