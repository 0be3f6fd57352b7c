package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder {
  @Nullable
  public String key;
  @Nullable
  public String title;
  /**
   * attachmentPropertyType is a plain String, not an enum, so any value is accepted.
   */
  @Nullable
  public String attachmentPropertyType;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value;
}
