package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The message threads of the more threads query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MoreThreadsQuery$MessageThreads extends Parcelable, GraphQLVisitableModel {
}
