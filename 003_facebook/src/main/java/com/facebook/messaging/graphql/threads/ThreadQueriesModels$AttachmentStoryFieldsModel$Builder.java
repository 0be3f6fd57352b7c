/*
 * Plain mutable holder with public fields and no methods. Every field starts null, and nothing
 * here checks or copies what is assigned, so a caller that keeps a list after assigning it shares
 * it with the builder.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$Builder {
  @Nullable
  public String deduplicationKey;
  @Nullable
  public List<GraphQLStoryAttachmentStyle> styleList;
  @Nullable
  public String subtitle;
  @Nullable
  public String title;
  @Nullable
  public String tracking;
  @Nullable
  public String url;
  /**
   * Each element is a full ActionLinksModel rather than raw title and url strings.
   */
  @Nullable
  public List<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
  @Nullable
  public List<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;
  /**
   * The only field typed from another model family, StoryAttachmentTargetModels, rather than from
   * ThreadQueriesModels.
   */
  @Nullable
  public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel target;
  @Nullable
  public List<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel> subattachments;
}
