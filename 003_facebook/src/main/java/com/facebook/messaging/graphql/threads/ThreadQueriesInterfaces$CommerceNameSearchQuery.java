package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The commerce name search query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$CommerceNameSearchQuery extends Parcelable, GraphQLVisitableModel {
}
