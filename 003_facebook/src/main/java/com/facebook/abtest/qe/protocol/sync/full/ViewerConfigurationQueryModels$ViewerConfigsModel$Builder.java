package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

/**
 * The values a new {@link ViewerConfigurationQueryModels$ViewerConfigsModel} starts from.
 */
public final class ViewerConfigurationQueryModels$ViewerConfigsModel$Builder {
  @Nullable
  public ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel configs;
}
