package com.facebook.messaging.graphql.threads;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel$Builder {
  /**
   * Null means no list was given.
   */
  @Nullable
  public List<UserInfoModels$MessagingActorIdModel> nodes;
}
