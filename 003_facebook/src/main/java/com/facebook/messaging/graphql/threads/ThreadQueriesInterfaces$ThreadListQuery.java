package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The thread list query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadListQuery extends Parcelable, GraphQLVisitableModel {
}
