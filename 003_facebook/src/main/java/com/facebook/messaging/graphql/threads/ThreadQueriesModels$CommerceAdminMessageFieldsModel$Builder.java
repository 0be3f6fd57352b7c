package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLPageAdminReplyType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$CommerceAdminMessageFieldsModel$Builder {
  /**
   * replyType starts null until set.
   */
  @Nullable
  public GraphQLPageAdminReplyType replyType;
}
