/*
 * Holds, as public mutable fields, the values for a shipment details model. These are nested
 * models for the carrier, the origin and destination locations, the shipped items, the tracking
 * events and the receipt, plus strings for ids, the tracking number, the tracking URL and display
 * times, and a bubble type enum. There is no constructor logic, so every field starts null and
 * nothing validates or copies what callers assign.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$Builder {
  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
  /**
   * Origin and destination share one location model type, so swapping them still compiles.
   */
  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
  /**
   * The receipt uses the nested ReceiptModel, not the full order receipt model.
   */
  @Nullable
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel receipt;
  @Nullable
  public String id;
  @Nullable
  public GraphQLMessengerCommerceBubbleType bubbleType;
  @Nullable
  public String orderId;
  @Nullable
  public String trackingNumber;
  @Nullable
  public String carrierTrackingUrl;
  /**
   * These date and time fields are Strings, so they hold text as given, not parsed times.
   */
  @Nullable
  public String shipdateForDisplay;
  @Nullable
  public String estimatedDeliveryTimeForDisplay;
  @Nullable
  public String delayedDeliveryTimeForDisplay;
  @Nullable
  public String serviceTypeDescription;
}
