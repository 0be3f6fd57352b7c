package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The search results of the commerce name search query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults extends Parcelable, GraphQLVisitableModel {
}
