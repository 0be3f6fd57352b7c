package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Turns the lists models read from JSON, parcels and buffers into immutable lists.
 */
public final class ImmutableListHelper {
  private ImmutableListHelper() {
  }

  /** Null stays null (the getters then give an empty list). */
  @Nullable
  public static <T> ImmutableList<T> toImmutableList(@Nullable List<T> list) {
    // ImmutableList.copyOf throws on null elements, so a list holding null cannot pass here.
    return list == null ? null : ImmutableList.copyOf(list);
  }
}
