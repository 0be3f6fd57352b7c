package com.facebook.dialtone.protocol;

import javax.annotation.Nullable;

/**
 * The values a new {@link DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel} starts from.
 */
public final class DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$Builder {
  @Nullable
  public DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel dialtonePhotoQuota;
}
