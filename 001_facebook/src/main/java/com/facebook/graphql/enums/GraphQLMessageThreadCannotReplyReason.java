package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * Why the viewer cannot reply in a thread.
 */
public enum GraphQLMessageThreadCannotReplyReason {
  /**
   * This is the only constant, so fromString returns it for every input, null included, since the
   * match needs an exact name.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLMessageThreadCannotReplyReason fromString(@Nullable String value) {
    for (GraphQLMessageThreadCannotReplyReason candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
