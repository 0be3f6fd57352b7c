/*
 * Repeats, in one flat builder, the field names of the separate image, animated image and video
 * attachment builders, and adds file metadata and app attribution. Reference fields start as null
 * and int fields start as 0, so an unset size, duration or rotation reads the same as a real zero.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$Builder {
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public String attachmentFbid;
  @Nullable
  public String filename;
  /**
   * filesize and the later videoFilesize are separate ints, so setting one leaves the other at 0.
   */
  public int filesize;
  @Nullable
  public String mimetype;
  public int playableDurationInMs;
  /**
   * Uses this builder's own dimensions type, while animatedImageOriginalDimensions takes its type
   * from the animated image attachment model.
   */
  @Nullable
  public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel originalDimensions;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageLargePreview;
  @Nullable
  public ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedImageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedImageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedImageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedImageLargePreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedStaticImageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedStaticImageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedStaticImageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel animatedStaticImageLargePreview;
  /**
   * Typed with the video attachment model's thumbnail class, so a value built for that model can
   * be assigned here directly.
   */
  @Nullable
  public ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail;
  @Nullable
  public AppAttributionQueriesModels$AppAttributionInfoModel attributionApp;
  /**
   * A null list and an empty list are different values here, and nothing in this builder turns one
   * into the other.
   */
  @Nullable
  public List<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> attributionAppScopedIds;
  @Nullable
  public String attributionMetadata;
  @Nullable
  public GraphQLMessageVideoType videoType;
  public int videoFilesize;
  @Nullable
  public String videoUrl;
  public int rotation;
  @Nullable
  public GraphQLMessageImageType imageType;
}
