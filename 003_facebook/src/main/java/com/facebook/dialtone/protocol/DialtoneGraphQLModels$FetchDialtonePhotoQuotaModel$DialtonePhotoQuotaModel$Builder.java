package com.facebook.dialtone.protocol;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel$Builder {
  /**
   * Counts and expiration start at 0 when never set.
   */
  public int remainingQuota;
  public int totalQuota;
  /**
   * May stay null; no list is made by default.
   */
  @Nullable
  public List<String> unblockedUrls;
  public long expiration;
}
