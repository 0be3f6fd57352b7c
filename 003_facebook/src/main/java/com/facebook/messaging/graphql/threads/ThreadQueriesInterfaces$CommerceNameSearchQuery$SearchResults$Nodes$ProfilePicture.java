package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The profile picture of the nodes of the search results of the commerce name search query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults$Nodes$ProfilePicture extends Parcelable, GraphQLVisitableModel {
}
