package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ViewerConfigurationQueryModels$ViewerConfigsModel$Builder {
  /**
   * Starts null and nothing here gives it a default, so a reader must expect no configs.
   */
  @Nullable
  public ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel configs;
}
