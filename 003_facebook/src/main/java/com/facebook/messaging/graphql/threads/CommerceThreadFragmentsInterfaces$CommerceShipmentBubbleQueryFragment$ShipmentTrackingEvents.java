package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The shipment tracking events of the commerce shipment bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$ShipmentTrackingEvents extends Parcelable, GraphQLVisitableModel {
}
