package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The subscribed item of the commerce product subscription bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$SubscribedItem extends Parcelable, GraphQLVisitableModel {
}
