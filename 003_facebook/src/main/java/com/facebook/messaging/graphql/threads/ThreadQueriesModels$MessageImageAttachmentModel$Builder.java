/*
 * Gathers the optional inputs for a still image attachment: a GraphQL object type, an image type
 * enum, the original dimensions and four image-info sizes, all public and null until assigned.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$MessageImageAttachmentModel$Builder {
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public GraphQLMessageImageType imageType;
  @Nullable
  public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel originalDimensions;
  /**
   * These four fields share one type, so putting a value in the wrong size still compiles.
   */
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageLargePreview;
}
