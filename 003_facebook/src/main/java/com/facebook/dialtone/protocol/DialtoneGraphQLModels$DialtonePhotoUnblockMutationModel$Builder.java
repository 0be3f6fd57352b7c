package com.facebook.dialtone.protocol;

import javax.annotation.Nullable;

/**
 * The values a new {@link DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel} starts from.
 */
public final class DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$Builder {
  @Nullable
  public DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel dialtonePhotoQuota;
}
