package com.facebook.messaging.graphql.threads;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$MessageInfoModel$LocationModel$Builder {
  /**
   * Both default to 0.0, which is itself a valid point, so an unset location cannot be detected.
   */
  public double latitude;
  public double longitude;
}
