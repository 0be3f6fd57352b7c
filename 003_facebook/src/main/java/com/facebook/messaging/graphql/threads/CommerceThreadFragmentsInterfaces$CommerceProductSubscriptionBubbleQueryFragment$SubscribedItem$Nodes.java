package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The nodes of the subscribed item of the commerce product subscription bubble, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$SubscribedItem$Nodes extends Parcelable, GraphQLVisitableModel {
  /** The GraphQL id of the node. */
  @Nullable
  String getModelId();
}
