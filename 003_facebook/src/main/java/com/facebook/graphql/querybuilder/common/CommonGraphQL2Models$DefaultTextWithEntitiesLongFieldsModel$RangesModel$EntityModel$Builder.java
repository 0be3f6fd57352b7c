package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel} starts from.
 */
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$Builder {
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
