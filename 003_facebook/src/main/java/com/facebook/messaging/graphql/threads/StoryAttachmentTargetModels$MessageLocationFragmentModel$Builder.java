package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class StoryAttachmentTargetModels$MessageLocationFragmentModel$Builder {
  /**
   * Reference fields stay null unless set.
   */
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public String url;
  /**
   * Starts false unless set.
   */
  public boolean isCurrentLocation;
  @Nullable
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinates;
  @Nullable
  public StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel place;
}
