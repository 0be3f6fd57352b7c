package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel$Builder {
  /**
   * Colors are kept as strings; each may be left null when unset.
   */
  @Nullable
  public String threadBackgroundColor;
  @Nullable
  public String incomingBubbleColor;
  @Nullable
  public String outgoingBubbleColor;
  @Nullable
  public String customLikeEmoji;
}
