package com.facebook.graphql.visitor;

/**
 * Walks a model tree depth first and lets a subclass replace models. By default visit returns the
 * model with its children visited; a subclass overrides visit to return another model in place
 * of one it picks (calling super.visit for the others). Models are never changed in place: a
 * parent whose child was replaced is copied.
 */
public class GraphQLModelMutatingVisitor {
  public GraphQLVisitableModel visit(GraphQLVisitableModel model) {
    // accept calls visit on each child, so an override here sees every model in the tree.
    return model.accept(this);
  }
}
