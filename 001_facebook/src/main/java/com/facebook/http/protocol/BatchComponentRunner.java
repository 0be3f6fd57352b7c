package com.facebook.http.protocol;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Throwables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the API calls of several components as one batch: every operation is run, then each
 * component gets the results of all of them by name. A failed call fails the whole batch.
 */
public class BatchComponentRunner {
  private final ApiMethodRunner apiMethodRunner;

  BatchComponentRunner(ApiMethodRunner apiMethodRunner) {
    this.apiMethodRunner = apiMethodRunner;
  }

  public static BatchComponentRunner getInstance(InjectorLike injector) {
    return new BatchComponentRunner(ApiMethodRunnerImpl.getInstance(injector));
  }

  public void run(String batchName, CallerContext callerContext,
      List<BatchComponent> components, ApiMethodRunnerParams params) {
    Map<String, Object> results = new HashMap<>();
    try {
      for (BatchComponent component : components) {
        for (BatchOperation operation : component.getBatchOperations()) {
          // Operations run one after another in component order. If a name is used twice, the
          // later result replaces the earlier.
          results.put(operation.getName(),
              apiMethodRunner.run(operation.getMethod(), operation.getParams(), params));
        }
      }
    } catch (Exception e) {
      // Unchecked exceptions pass through as they are; checked ones are wrapped, so run declares
      // none.
      Throwables.throwIfUnchecked(e);
      throw new RuntimeException(e);
    }
    // Results are handed out only after every call has succeeded; when any call fails, no
    // component hears of any result.
    for (BatchComponent component : components) {
      component.onBatchResult(results);
    }
  }
}
