package com.facebook.messaging.graphql.threads;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel$Builder {
  /**
   * Starts at 0 unless set.
   */
  public int count;
}
