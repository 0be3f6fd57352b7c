package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The search thread name and participants query, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$SearchThreadNameAndParticipantsQuery extends Parcelable, GraphQLVisitableModel {
}
