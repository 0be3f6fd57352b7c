package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The default text with entities fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields extends Parcelable, GraphQLVisitableModel {
}
