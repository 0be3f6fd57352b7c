/*
 * Holds, as public mutable fields, the values for a receipt model: display strings such as costs
 * and totals, nested models for the address, partner logo, retail items and recipient, and a
 * bubble type enum. The class has no constructor or methods, so nothing checks, copies or defaults
 * these values.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$Builder {
  /**
   * Every field starts null, and callers may leave any of them null.
   */
  @Nullable
  public String cancellationUrl;
  @Nullable
  public String shippingMethod;
  @Nullable
  public String shippingCost;
  @Nullable
  public String orderTimeForDisplay;
  @Nullable
  public String recipientName;
  @Nullable
  public String accountHolderName;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
  @Nullable
  public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel retailItems;
  /**
   * The field name is spelled receipient, matching the nested model class it holds.
   */
  @Nullable
  public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel receipient;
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
  /**
   * Tax, subtotal and total are Strings, so amounts are kept as text and no arithmetic is done
   * here.
   */
  @Nullable
  public String tax;
  @Nullable
  public String subtotal;
  @Nullable
  public String total;
}
