package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The commerce agent item suggestion bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceAgentItemSuggestionBubbleQueryFragment extends Parcelable, GraphQLVisitableModel {
}
