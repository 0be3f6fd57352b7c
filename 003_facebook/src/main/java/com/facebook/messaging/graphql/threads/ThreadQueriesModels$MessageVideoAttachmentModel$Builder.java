/*
 * Holds the optional inputs for a video attachment: GraphQL object and video types, file name and
 * URL, size, duration, rotation, thumbnail and original dimensions.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$MessageVideoAttachmentModel$Builder {
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public GraphQLMessageVideoType videoType;
  @Nullable
  public String filename;
  /**
   * The three int fields start at 0, so leaving one unset cannot be told apart from an explicit
   * zero.
   */
  public int videoFilesize;
  @Nullable
  public String videoUrl;
  public int playableDurationInMs;
  public int rotation;
  @Nullable
  public ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail;
  @Nullable
  public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel originalDimensions;
}
