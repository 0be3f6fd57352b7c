package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * Which part of a person's name a range of the name text is.
 */
public enum GraphQLStructuredNamePart {
  FIRST,
  MIDDLE,
  LAST,
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLStructuredNamePart fromString(@Nullable String value) {
    for (GraphQLStructuredNamePart candidate : values()) {
      // Case-sensitive: "first" gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE, not FIRST. Null matches
      // nothing, since equals(null) is false.
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
