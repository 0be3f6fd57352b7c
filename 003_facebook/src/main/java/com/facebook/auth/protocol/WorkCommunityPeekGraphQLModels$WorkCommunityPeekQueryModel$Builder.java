package com.facebook.auth.protocol;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$Builder {
  /**
   * No validation; defaults to false when left unset.
   */
  public boolean isWorkUser;
  /**
   * Null and an empty list stay distinct.
   */
  @Nullable
  public List<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> workUsers;
  @Nullable
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel workCommunity;
}
