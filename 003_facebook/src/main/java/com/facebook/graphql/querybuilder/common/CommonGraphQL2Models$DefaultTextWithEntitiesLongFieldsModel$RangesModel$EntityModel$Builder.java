package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$Builder {
  /**
   * All five fields start null until set. This builder itself makes none of them required.
   */
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String tag;
  @Nullable
  public String url;
}
