/*
 * Public mutable holder of starting values for a receipt bubble model: the receipt fields plus
 * address, partner logo and retail items; it has no methods and checks nothing.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$Builder {
  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
  /**
   * A nested model with its own count and item list; nothing here ties that count to a list size.
   */
  @Nullable
  public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
  @Nullable
  public String id;
  @Nullable
  public GraphQLMessengerCommerceBubbleType bubbleType;
  @Nullable
  public String status;
  @Nullable
  public String receiptId;
  @Nullable
  public String receiptUrl;
  @Nullable
  public String orderPaymentMethod;
  @Nullable
  public String tax;
  @Nullable
  public String subtotal;
  /**
   * Like tax and subtotal, a plain string, so any formatting stays as given.
   */
  @Nullable
  public String total;
}
