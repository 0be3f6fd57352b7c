package com.facebook.auth.protocol;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$Builder {
  /**
   * Public fields with no checks; any may stay null.
   */
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel groupLogo;
}
