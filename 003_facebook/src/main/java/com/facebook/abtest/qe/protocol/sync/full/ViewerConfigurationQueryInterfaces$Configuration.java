package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The configuration, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$Configuration extends Parcelable, GraphQLVisitableModel {
}
