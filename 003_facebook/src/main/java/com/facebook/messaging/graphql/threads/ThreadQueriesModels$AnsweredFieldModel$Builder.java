package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$AnsweredFieldModel$Builder {
  /**
   * graphQLObjectType starts null until set.
   */
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  /**
   * Both flags are primitives, so an unset flag reads as false, the same as "not answered".
   */
  public boolean answeredVideoCall;
  public boolean answeredVoiceCall;
}
