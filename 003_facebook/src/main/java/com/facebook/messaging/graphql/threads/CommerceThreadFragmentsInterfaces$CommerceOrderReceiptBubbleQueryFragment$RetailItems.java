package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The retail items of the commerce order receipt bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment$RetailItems extends Parcelable, GraphQLVisitableModel {
}
