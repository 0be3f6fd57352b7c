package com.facebook.messaging.graphql.threads;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$Builder {
  /**
   * Both start at 0.0, so coordinates that were never set read as 0, 0.
   */
  public double latitude;
  public double longitude;
}
