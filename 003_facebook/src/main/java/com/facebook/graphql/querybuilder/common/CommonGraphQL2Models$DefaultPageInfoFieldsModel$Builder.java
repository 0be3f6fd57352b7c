package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQL2Models$DefaultPageInfoFieldsModel} starts from.
 */
public final class CommonGraphQL2Models$DefaultPageInfoFieldsModel$Builder {
  @Nullable
  public String startCursor;
  @Nullable
  public String endCursor;
  public boolean hasPreviousPage;
  public boolean hasNextPage;
}
