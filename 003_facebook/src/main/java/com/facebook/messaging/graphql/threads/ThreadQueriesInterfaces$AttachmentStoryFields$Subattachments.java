package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The subattachments of the attachment story fields, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments extends Parcelable, GraphQLVisitableModel {
}
