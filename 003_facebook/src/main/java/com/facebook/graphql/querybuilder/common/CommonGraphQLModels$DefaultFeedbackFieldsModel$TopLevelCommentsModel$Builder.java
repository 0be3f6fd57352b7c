package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel} starts from.
 */
public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$Builder {
  public int count;
}
