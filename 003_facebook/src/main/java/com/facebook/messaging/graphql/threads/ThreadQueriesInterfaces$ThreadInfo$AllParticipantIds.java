package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The all participant ids of the thread info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadInfo$AllParticipantIds extends Parcelable, GraphQLVisitableModel {
}
