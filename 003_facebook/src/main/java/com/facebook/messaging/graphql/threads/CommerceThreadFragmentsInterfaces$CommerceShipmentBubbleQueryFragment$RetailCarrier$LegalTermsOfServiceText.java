package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The legal terms of service text of the retail carrier of the commerce shipment bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier$LegalTermsOfServiceText extends Parcelable, GraphQLVisitableModel {
}
