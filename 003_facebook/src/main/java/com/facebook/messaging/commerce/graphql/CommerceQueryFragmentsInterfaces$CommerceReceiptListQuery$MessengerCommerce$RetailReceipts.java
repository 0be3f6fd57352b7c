package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The retail receipts of the messenger commerce of the commerce receipt list query, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceReceiptListQuery$MessengerCommerce$RetailReceipts extends Parcelable, GraphQLVisitableModel {
}
