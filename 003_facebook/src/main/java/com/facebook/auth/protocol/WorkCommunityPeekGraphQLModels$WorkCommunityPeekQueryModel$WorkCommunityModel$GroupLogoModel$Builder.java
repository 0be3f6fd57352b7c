package com.facebook.auth.protocol;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$Builder {
  /**
   * Left null when the group logo has no uri.
   */
  @Nullable
  public String uri;
}
