package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The default name fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultNameFields extends Parcelable, GraphQLVisitableModel {
  /**
   * The name's parts, each with a structured part type, an offset and a length.
   */
  ImmutableList<? extends CommonGraphQL2Interfaces$DefaultNamePartFields> getParts();

  @Nullable
  String getText();
}
