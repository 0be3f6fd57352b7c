package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The attachment attribution, parcelable and open to GraphQL visitors.
 */
public interface AppAttributionQueriesInterfaces$AttachmentAttribution extends Parcelable, GraphQLVisitableModel {
}
