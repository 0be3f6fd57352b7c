package com.facebook.auth.protocol;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$Builder {
  /**
   * Public fields with no checks; any of the three may stay null.
   */
  @Nullable
  public String name;
  @Nullable
  public String loginIdentifier;
  @Nullable
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel logo;
}
