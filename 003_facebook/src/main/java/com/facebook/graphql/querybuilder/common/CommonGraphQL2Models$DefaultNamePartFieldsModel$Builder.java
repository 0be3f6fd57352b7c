package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultNamePartFieldsModel$Builder {
  /**
   * part starts null. offset and length start at 0 until set.
   */
  @Nullable
  public GraphQLStructuredNamePart part;
  public int offset;
  public int length;
}
