package com.facebook.graphql.querybuilder.common;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultNameFieldsModel$Builder {
  /**
   * Each field starts null, so a builder that sets nothing holds only nulls.
   */
  @Nullable
  public String text;
  @Nullable
  public String locale;
  @Nullable
  public List<CommonGraphQL2Models$DefaultNamePartFieldsModel> parts;
}
