package com.facebook.auth.protocol;

import javax.annotation.Nullable;

/**
 * The values a new {@link WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel} starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel$Builder {
  @Nullable
  public String uri;
}
