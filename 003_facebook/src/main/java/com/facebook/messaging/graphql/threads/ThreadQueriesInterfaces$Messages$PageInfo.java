package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The page info of the messages, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$Messages$PageInfo extends Parcelable, GraphQLVisitableModel {
}
