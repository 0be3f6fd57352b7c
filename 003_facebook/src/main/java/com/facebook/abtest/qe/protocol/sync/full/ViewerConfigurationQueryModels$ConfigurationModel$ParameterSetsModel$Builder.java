/*
 * Mutable holder for the edges list, which ParameterSetsModel's private builder constructor takes
 * by reference; null means no edges have been set.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$Builder {
    @Nullable
    public ImmutableList<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> edges;
}
