package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The message animated image attachment, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MessageAnimatedImageAttachment extends Parcelable, GraphQLVisitableModel {
}
