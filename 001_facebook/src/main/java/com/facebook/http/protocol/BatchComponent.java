package com.facebook.http.protocol;

import java.util.Map;

/** Contributes API calls to a batch and takes their results, by operation name. */
public interface BatchComponent {
  Iterable<BatchOperation> getBatchOperations();

  /**
   * Each component gets the results of every component in the batch, keyed by operation name, not
   * only its own.
   */
  void onBatchResult(Map<String, Object> results);
}
