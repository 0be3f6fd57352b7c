package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$Builder {
  /**
   * count starts at 0 until set.
   */
  public int count;
}
