package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The image of the thread info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadInfo$Image extends Parcelable, GraphQLVisitableModel {
}
