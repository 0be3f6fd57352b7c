/*
 * Holds the optional inputs for a last-message node: GraphQL object type, snippet, message,
 * sender, reply type and two call flags.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder {
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public String snippet;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel message;
  @Nullable
  public UserInfoModels$ParticipantInfoModel messageSender;
  @Nullable
  public GraphQLPageAdminReplyType replyType;
  /**
   * Both flags start false, so an unset flag reads the same as an explicit false.
   */
  public boolean answeredVideoCall;
  public boolean answeredVoiceCall;
}
