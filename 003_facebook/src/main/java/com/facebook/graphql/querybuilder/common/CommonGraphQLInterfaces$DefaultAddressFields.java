package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The default address fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQLInterfaces$DefaultAddressFields extends Parcelable, GraphQLVisitableModel {
}
