package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQL2Models$DefaultIconFieldsModel} starts from.
 */
public final class CommonGraphQL2Models$DefaultIconFieldsModel$Builder {
  @Nullable
  public String uri;
  @Nullable
  public String name;
  public int width;
  public int height;
}
