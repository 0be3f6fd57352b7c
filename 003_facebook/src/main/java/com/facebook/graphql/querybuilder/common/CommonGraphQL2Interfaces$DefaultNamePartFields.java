package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The default name part fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQL2Interfaces$DefaultNamePartFields extends Parcelable, GraphQLVisitableModel {
  /**
   * Which part of a structured name this is.
   */
  GraphQLStructuredNamePart getPart();

  /**
   * Start of the part. With getLength it gives a span, e.g. offset 4 and length 3 cover 4 to 6.
   */
  int getOffset();

  int getLength();
}
