package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The former participant ids of the thread info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadInfo$FormerParticipantIds extends Parcelable, GraphQLVisitableModel {
}
