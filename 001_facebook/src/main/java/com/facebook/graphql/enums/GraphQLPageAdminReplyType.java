package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * How a page admin's reply was made.
 */
public enum GraphQLPageAdminReplyType {
  /**
   * This is the only constant, so fromString gives it for any string or null; names are matched
   * case-sensitively.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLPageAdminReplyType fromString(@Nullable String value) {
    for (GraphQLPageAdminReplyType candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
