package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The original dimensions of the message video attachment, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions extends Parcelable, GraphQLVisitableModel {
}
