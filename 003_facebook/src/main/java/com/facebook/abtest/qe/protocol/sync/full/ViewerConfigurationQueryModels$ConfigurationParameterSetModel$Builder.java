package com.facebook.abtest.qe.protocol.sync.full;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class ViewerConfigurationQueryModels$ConfigurationParameterSetModel$Builder {
  /**
   * Every field starts null, and nothing in this class requires any to be set.
   */
  @Nullable
  public String name;
  @Nullable
  public String description;
  @Nullable
  public List<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> parameters;
}
