/*
 * Holds the ConfigurationModel node that the edge's builder constructor copies by reference.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import javax.annotation.Nullable;

public final class ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel$Builder {
    @Nullable
    public ViewerConfigurationQueryModels$ConfigurationModel node;
}
