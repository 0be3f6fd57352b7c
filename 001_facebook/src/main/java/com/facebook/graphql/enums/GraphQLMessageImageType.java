package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * The kind of an image attachment.
 */
public enum GraphQLMessageImageType {
  /**
   * This is the only constant, so fromString gives it for any string or null; names are matched
   * case-sensitively.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLMessageImageType fromString(@Nullable String value) {
    for (GraphQLMessageImageType candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
