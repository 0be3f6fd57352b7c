package com.facebook.graphql.visitor;

/**
 * A GraphQL model that a {@link GraphQLModelMutatingVisitor} can walk and change.
 */
public interface GraphQLVisitableModel {
  /**
   * Hands each child model to the visitor; returns this model when no child changed, else a copy
   * holding the visitor's replacements.
   */
  GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor);

  /** The id of the model's GraphQL type. */
  int getTypeId();
}
