package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The partner logo of the commerce product subscription bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$PartnerLogo extends Parcelable, GraphQLVisitableModel {
}
