package com.facebook.messaging.graphql.threads.business;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The business airline delayed bubble, parcelable and open to GraphQL visitors.
 */
public interface AirlineThreadFragmentsInterfaces$BusinessAirlineDelayedBubbleQueryFragment extends Parcelable, GraphQLVisitableModel {
}
