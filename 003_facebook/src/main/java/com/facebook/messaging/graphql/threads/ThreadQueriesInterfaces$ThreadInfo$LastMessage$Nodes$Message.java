package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The message of the nodes of the last message of the thread info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadInfo$LastMessage$Nodes$Message extends Parcelable, GraphQLVisitableModel {
}
