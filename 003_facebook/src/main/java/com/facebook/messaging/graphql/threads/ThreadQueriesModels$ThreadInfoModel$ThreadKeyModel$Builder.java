package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder {
  /**
   * Either key part may be left null.
   */
  @Nullable
  public String otherUserId;
  @Nullable
  public String threadFbid;
}
