package com.facebook.messaging.commerce.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The commerce retail items paginated, parcelable and open to GraphQL visitors.
 */
public interface CommerceQueryFragmentsInterfaces$CommerceRetailItemsPaginatedQueryFragment extends Parcelable, GraphQLVisitableModel {
}
