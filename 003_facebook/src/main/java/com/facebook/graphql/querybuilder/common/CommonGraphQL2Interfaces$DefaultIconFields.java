package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The default icon fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultIconFields extends Parcelable, GraphQLVisitableModel {
}
