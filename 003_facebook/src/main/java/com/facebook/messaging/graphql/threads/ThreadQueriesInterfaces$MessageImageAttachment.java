package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The message image attachment, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MessageImageAttachment extends Parcelable, GraphQLVisitableModel {
}
