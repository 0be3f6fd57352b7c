package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

/**
 * The values a new {@link CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel} starts from.
 */
public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel$Builder {
  public int count;
}
