package com.facebook.dialtone.protocol;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$Builder {
  /**
   * May stay null; the model then has no quota object.
   */
  @Nullable
  public DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel dialtonePhotoQuota;
}
