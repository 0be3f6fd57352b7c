package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The pinned threads query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$PinnedThreadsQuery extends Parcelable, GraphQLVisitableModel {
}
