package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$Builder {
  /**
   * offset and length start at 0 and entity starts null until set.
   */
  public int offset;
  public int length;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel entity;
}
