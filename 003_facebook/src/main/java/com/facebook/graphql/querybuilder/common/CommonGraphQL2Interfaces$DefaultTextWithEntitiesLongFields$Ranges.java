package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The ranges of the default text with entities long fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges extends Parcelable, GraphQLVisitableModel {
}
