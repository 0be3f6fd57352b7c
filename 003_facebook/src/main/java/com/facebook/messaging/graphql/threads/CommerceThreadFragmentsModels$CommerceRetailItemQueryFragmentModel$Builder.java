package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel$Builder {
  /**
   * All fields start null. The three metaline strings are separate fields, and nothing here
   * enforces any order or presence among them.
   */
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String imageUrl;
  @Nullable
  public GraphQLMessengerRetailItemStatus statusType;
  @Nullable
  public String firstMetaline;
  @Nullable
  public String secondMetaline;
  @Nullable
  public String thirdMetaline;
}
