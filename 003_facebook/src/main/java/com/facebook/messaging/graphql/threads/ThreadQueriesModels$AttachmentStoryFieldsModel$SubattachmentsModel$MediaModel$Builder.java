package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$Builder {
  /**
   * Both fields start null; image is set apart from the type.
   */
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel image;
}
