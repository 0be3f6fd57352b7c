package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The message of the message info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MessageInfo$Message extends Parcelable, GraphQLVisitableModel {
}
