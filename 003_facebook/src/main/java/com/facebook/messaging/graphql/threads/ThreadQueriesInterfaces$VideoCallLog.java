package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The video call log, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$VideoCallLog extends Parcelable, GraphQLVisitableModel {
}
