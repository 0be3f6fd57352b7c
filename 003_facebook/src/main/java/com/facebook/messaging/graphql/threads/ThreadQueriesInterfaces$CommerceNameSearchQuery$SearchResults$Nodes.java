package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The nodes of the search results of the commerce name search query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults$Nodes extends Parcelable, GraphQLVisitableModel {
  /** The GraphQL id of the node. */
  @Nullable
  String getModelId();
}
