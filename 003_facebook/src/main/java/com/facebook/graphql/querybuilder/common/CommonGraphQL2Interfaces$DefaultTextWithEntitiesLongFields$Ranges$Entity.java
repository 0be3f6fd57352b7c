package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The entity of the ranges, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity extends Parcelable, GraphQLVisitableModel {
  /** The entity's GraphQL id. */
  @Nullable
  String getModelId();
}
