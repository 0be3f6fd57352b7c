package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The edges of the configs, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$ViewerConfigs$Configs$Edges extends Parcelable, GraphQLVisitableModel {
}
