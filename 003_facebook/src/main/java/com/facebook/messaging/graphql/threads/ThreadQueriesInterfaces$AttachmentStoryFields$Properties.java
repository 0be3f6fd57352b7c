package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The properties of the attachment story fields, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$AttachmentStoryFields$Properties extends Parcelable, GraphQLVisitableModel {
}
