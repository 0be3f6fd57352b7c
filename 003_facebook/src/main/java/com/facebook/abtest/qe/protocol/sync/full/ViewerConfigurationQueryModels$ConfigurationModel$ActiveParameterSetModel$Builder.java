/*
 * Mutable holder for the edges list. ActiveParameterSetModel's private builder constructor takes
 * this list by reference, and a null list stays unset.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$Builder {
    @Nullable
    public ImmutableList<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel> edges;
}
