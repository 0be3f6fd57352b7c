/*
 * Holds the ten optional inputs for an animated image attachment: a GraphQL object type, the
 * original dimensions, and eight image-info slots. Every field is public, mutable and unchecked,
 * and each one stays null until a caller sets it.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$MessageAnimatedImageAttachmentModel$Builder {
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions;
  /**
   * All eight image-info fields share one type, so the compiler will not catch a value placed in
   * the wrong size or in the static set instead of the animated one.
   */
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
}
