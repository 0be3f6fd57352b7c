package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The commerce shipment details, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceShipmentDetailsQueryFragment extends Parcelable, GraphQLVisitableModel {
  /** The GraphQL id of the node. */
  @Nullable
  String getModelId();
}
