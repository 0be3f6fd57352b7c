package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The edges of the active parameter set, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$Configuration$ActiveParameterSet$Edges extends Parcelable, GraphQLVisitableModel {
}
