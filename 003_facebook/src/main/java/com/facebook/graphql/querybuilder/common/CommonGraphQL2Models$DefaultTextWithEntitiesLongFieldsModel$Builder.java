package com.facebook.graphql.querybuilder.common;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$Builder {
  /**
   * Both fields start null. An unset ranges list stays null, not empty.
   */
  @Nullable
  public List<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> ranges;
  @Nullable
  public String text;
}
