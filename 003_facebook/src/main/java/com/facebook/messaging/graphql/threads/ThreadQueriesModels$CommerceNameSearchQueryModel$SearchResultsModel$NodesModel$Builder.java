package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$Builder {
  /**
   * All four fields, __type__ included, start null until set.
   */
  @Nullable
  public GraphQLObjectType __type__;
  @Nullable
  public String name;
  @Nullable
  public String id;
  @Nullable
  public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel profilePicture;
}
