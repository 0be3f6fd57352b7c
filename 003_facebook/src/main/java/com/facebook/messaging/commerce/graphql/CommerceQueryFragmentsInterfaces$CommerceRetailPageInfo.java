package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The commerce retail page info, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceRetailPageInfo extends Parcelable, GraphQLVisitableModel {
}
