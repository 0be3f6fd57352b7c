package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

/**
 * The values a new {@link ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel} starts from.
 */
public final class ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel$Builder {
  @Nullable
  public String name;
  @Nullable
  public String stringValue;
}
