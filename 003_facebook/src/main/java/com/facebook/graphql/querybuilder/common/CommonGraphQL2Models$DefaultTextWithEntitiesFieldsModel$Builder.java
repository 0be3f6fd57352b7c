package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel} starts from.
 */
public final class CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$Builder {
  @Nullable
  public String text;
}
