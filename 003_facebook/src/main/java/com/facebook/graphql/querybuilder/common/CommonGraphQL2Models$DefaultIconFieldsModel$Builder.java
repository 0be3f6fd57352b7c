package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultIconFieldsModel$Builder {
  @Nullable
  public String uri;
  @Nullable
  public String name;
  /**
   * Width and height start at 0 until set.
   */
  public int width;
  public int height;
}
