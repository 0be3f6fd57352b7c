/*
 * Holds the single node that the edge's private builder constructor assigns by reference; it may
 * stay null.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel$Builder {
    @Nullable
    public ViewerConfigurationQueryModels$ConfigurationParameterSetModel node;
}
