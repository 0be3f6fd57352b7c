package com.facebook.datasource;

import java.util.concurrent.Executor;

/**
 * Stands in for the maker's data source library: the result of an asynchronous request, which
 * subscribers hear of once it has a result or has failed.
 */
public interface DataSource<T> {
  boolean isFinished();

  boolean hasFailed();

  boolean hasResult();

  /** The result (a closeable one as a new reference, which the caller closes), or null. */
  T getResult();

  Throwable getFailureCause();

  /** The subscriber is told on the executor when the source finishes, at once if it already has. */
  void subscribe(DataSubscriber<T> subscriber, Executor executor);

  /** Gives up the request and closes the result. */
  boolean close();
}
