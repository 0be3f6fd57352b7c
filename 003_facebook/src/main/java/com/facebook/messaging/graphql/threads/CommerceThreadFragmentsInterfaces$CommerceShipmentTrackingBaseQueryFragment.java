package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The commerce shipment tracking base, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBaseQueryFragment extends Parcelable, GraphQLVisitableModel {
  /** The GraphQL id of the node. */
  @Nullable
  String getModelId();
}
