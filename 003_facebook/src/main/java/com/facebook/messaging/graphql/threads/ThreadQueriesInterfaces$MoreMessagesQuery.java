package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The more messages query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MoreMessagesQuery extends Parcelable, GraphQLVisitableModel {
}
