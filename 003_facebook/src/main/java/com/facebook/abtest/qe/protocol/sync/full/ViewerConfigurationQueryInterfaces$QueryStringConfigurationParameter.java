package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The query string configuration parameter, parcelable and open to GraphQL visitors.
 */
public interface ViewerConfigurationQueryInterfaces$QueryStringConfigurationParameter extends Parcelable, GraphQLVisitableModel {
}
