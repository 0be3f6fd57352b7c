package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel$Builder {
  /**
   * All three stay null unless set; they are kept as text.
   */
  @Nullable
  public String start;
  @Nullable
  public String end;
  @Nullable
  public String timezone;
}
