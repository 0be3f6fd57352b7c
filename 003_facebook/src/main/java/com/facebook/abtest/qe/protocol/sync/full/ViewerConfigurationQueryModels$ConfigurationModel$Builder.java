/*
 * Mutable holder for all nine ConfigurationModel values; the model's private builder constructor
 * copies each one. Strings and child models default to null, enabled and canOverride to false, and
 * timeLoaded to 0.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ConfigurationModel$Builder {
    @Nullable
    public String name;
    @Nullable
    public String description;
    public boolean enabled;
    @Nullable
    public String hashString;
    public int timeLoaded;
    public boolean canOverride;
    @Nullable
    public String overrideDetails;
    @Nullable
    public ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel parameterSets;
    @Nullable
    public ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel activeParameterSet;
}
