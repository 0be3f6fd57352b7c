package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The commerce order receipt short, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceOrderReceiptShortQueryFragment extends Parcelable, GraphQLVisitableModel {
  /** The GraphQL id of the node. */
  @Nullable
  String getModelId();
}
