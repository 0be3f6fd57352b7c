package com.facebook.auth.protocol;

import javax.annotation.Nullable;

/**
 * The values a new {@link WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel} starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$Builder {
  @Nullable
  public String uri;
}
