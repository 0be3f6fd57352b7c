package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * The folder a thread is in.
 */
public enum GraphQLMailboxFolder {
  /**
   * This is the only constant, so fromString returns it for every input, null included; the match
   * is case-sensitive.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLMailboxFolder fromString(@Nullable String value) {
    for (GraphQLMailboxFolder candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
