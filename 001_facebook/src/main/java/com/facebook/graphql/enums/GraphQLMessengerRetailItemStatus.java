package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * The status of a retail item.
 */
public enum GraphQLMessengerRetailItemStatus {
  /**
   * This is the only constant, so fromString returns it for every input, null included, because it
   * needs an exact name.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLMessengerRetailItemStatus fromString(@Nullable String value) {
    for (GraphQLMessengerRetailItemStatus candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
