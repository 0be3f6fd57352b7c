/*
 * Pairs an API method with its parameters and a name. BatchComponentRunner stores each operation's
 * result under that name, so operations in one batch need distinct names, or a later result
 * replaces an earlier one.
 */
package com.facebook.http.protocol;

/** One API call of a batch, named so its result can be found in the batch's results. */
public class BatchOperation {
  private final ApiMethod<Object, ?> method;
  private final Object params;
  private final String name;

  private BatchOperation(Builder builder) {
    this.method = builder.method;
    this.params = builder.params;
    this.name = builder.name;
  }

  @SuppressWarnings("unchecked")
  public static <PARAMS> Builder newBuilder(ApiMethod<PARAMS, ?> method, PARAMS params) {
    // newBuilder has already matched params to the method at compile time, so the unchecked cast
    // drops PARAMS and operations of different parameter types can share one list.
    return new Builder((ApiMethod<Object, ?>) method, params);
  }

  ApiMethod<Object, ?> getMethod() {
    return method;
  }

  Object getParams() {
    return params;
  }

  String getName() {
    return name;
  }

  /** Builds a BatchOperation. */
  public static class Builder {
    private final ApiMethod<Object, ?> method;
    private final Object params;
    private String name;

    Builder(ApiMethod<Object, ?> method, Object params) {
      this.method = method;
      this.params = params;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public BatchOperation build() {
      return new BatchOperation(this);
    }
  }
}
