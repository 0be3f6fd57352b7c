package com.facebook.messaging.graphql.threads;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder {
  /**
   * Counts are primitives, so each is zero when never set.
   */
  public int count;
  public int unseenCount;
  public int unreadCount;
  /**
   * Null until set; the numeric fields have no such unset marker.
   */
  @Nullable
  public String syncSequenceId;
  public int muteUntil;
  @Nullable
  public List<ThreadQueriesModels$ThreadInfoModel> nodes;
  @Nullable
  public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel pageInfo;
}
