package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/**
 * A display style of a story attachment.
 */
public enum GraphQLStoryAttachmentStyle {
  /**
   * This is the only constant, so fromString gives it for any input, null included; matching is
   * case-sensitive.
   */
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /** The value of that name; any other string (or null) gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  @JsonCreator
  public static GraphQLStoryAttachmentStyle fromString(@Nullable String value) {
    for (GraphQLStoryAttachmentStyle candidate : values()) {
      if (candidate.name().equals(value)) {
        return candidate;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
