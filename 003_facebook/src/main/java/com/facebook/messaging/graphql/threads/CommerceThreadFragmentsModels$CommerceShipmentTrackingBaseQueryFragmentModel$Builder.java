/*
 * Mutable holder of the six values a shipment tracking base model is built from: an id, the
 * bubble-type and event-type enums, two display strings and a nested location model. Every field
 * is public and nullable, so a field nobody sets stays null.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public GraphQLMessengerCommerceBubbleType bubbleType;
  @Nullable
  public GraphQLShipmentTrackingEventType shipmentTrackingEventType;
  @Nullable
  public String trackingEventTimeForDisplay;
  @Nullable
  public String trackingEventDescription;
  /**
   * Holds a reference to the nested location model, not a copy of it.
   */
  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;
}
