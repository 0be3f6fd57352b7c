package com.facebook.graphql.modelutil;

import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Copy-on-change helpers for the models' accept methods.
 */
public final class ModelHelper {
  private ModelHelper() {
  }

  /**
   * Returns the copy already made during this visit, or a shallow clone of the model (it shares the
   * model's buffer), so that the model itself is never changed.
   */
  @SuppressWarnings("unchecked")
  public static <T> T ensureCopy(@Nullable T copy, T model) {
    if (copy != null) {
      return copy;
    }
    try {
      // clone is found by reflection among public methods, so a model without a public clone fails
      // here at run time.
      return (T) model.getClass().getMethod("clone").invoke(model);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot clone " + model.getClass().getName(), e);
    }
  }

  /**
   * Visits each model of the list; returns a builder holding the results when the visitor replaced
   * any of them, or null when none changed.
   */
  @Nullable
  public static ImmutableList.Builder visitList(List<? extends GraphQLVisitableModel> models, GraphQLModelMutatingVisitor visitor) {
    // Every result is added, unchanged ones too, so the builder keeps the list's order and length.
    ImmutableList.Builder<GraphQLVisitableModel> visited = ImmutableList.builder();
    boolean changed = false;
    for (GraphQLVisitableModel model : models) {
      GraphQLVisitableModel result = visitor.visit(model);
      // Compares identity, not equals: a new but equal model still counts as a change.
      changed |= result != model;
      visited.add(result);
    }
    return changed ? visited : null;
  }
}
