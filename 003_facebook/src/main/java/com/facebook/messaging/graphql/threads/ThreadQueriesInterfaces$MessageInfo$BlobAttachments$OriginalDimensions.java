package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The original dimensions of the blob attachments of the message info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$MessageInfo$BlobAttachments$OriginalDimensions extends Parcelable, GraphQLVisitableModel {
}
