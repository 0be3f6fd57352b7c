package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The edges of the parameter sets, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$Configuration$ParameterSets$Edges extends Parcelable, GraphQLVisitableModel {
}
