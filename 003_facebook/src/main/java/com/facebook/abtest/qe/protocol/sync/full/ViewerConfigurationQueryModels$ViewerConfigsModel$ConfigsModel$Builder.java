/*
 * Mutable holder for the edges list, which ConfigsModel's private builder constructor takes by
 * reference; null means no edges have been set.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$Builder {
    @Nullable
    public ImmutableList<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel> edges;
}
