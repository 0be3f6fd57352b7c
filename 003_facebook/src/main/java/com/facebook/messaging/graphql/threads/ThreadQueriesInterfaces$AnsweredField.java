package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The answered field, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$AnsweredField extends Parcelable, GraphQLVisitableModel {
}
