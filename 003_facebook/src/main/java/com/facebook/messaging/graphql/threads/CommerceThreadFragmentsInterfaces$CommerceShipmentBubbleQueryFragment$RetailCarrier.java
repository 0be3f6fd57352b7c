package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The retail carrier of the commerce shipment bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier extends Parcelable, GraphQLVisitableModel {
}
