package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The retail items of the commerce order receipt short, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceOrderReceiptShortQueryFragment$RetailItems extends Parcelable, GraphQLVisitableModel {
}
