package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadListQueryModel$Builder {
  /**
   * Null until set; readers must check before use.
   */
  @Nullable
  public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;
}
