package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The default page info fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultPageInfoFields extends Parcelable, GraphQLVisitableModel {
}
