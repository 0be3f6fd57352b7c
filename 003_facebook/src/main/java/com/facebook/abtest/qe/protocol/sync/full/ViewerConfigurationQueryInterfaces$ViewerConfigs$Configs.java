package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The configs of the viewer configs, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$ViewerConfigs$Configs extends Parcelable, GraphQLVisitableModel {
}
