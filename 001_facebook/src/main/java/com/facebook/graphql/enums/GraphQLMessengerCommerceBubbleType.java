package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * The kind of a commerce bubble in a thread: one per bubble fragment of the thread models.
 */
public enum GraphQLMessengerCommerceBubbleType {
  AGENT_ITEM_SUGGESTION,
  ORDER_CANCELLATION,
  ORDER_RECEIPT,
  PRODUCT_SUBSCRIPTION,
  SHIPMENT,
  SHIPMENT_TRACKING,
  /**
   * Unknown names map here, so a value the server adds later does not fail parsing.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLMessengerCommerceBubbleType fromString(@Nullable String value) {
    for (GraphQLMessengerCommerceBubbleType candidate : values()) {
      // The match is exact and case-sensitive: "shipment" gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
      // Null never matches, since equals(null) is false.
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
