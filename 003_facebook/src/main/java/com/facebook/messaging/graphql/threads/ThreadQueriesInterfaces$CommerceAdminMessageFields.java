package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The commerce admin message fields, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$CommerceAdminMessageFields extends Parcelable, GraphQLVisitableModel {
}
